/*
 * An editor for a list of tags. It starts from the list passed under
 * TokensPicker.EXTRA_DATA_SOURCE. The user can append trimmed, non-empty text and remove a tag by
 * tapping its row. Confirm returns the whole list under EXTRA_TOKENS. tokens is the one list that
 * both the ArrayAdapter and the click handlers change, so every change is followed by
 * notifyDataSetChanged.
 */
package com.bravira.form.tokens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bravira.form.model.FormTokenObject;

import java.util.ArrayList;

/**
 * 标签编辑页面：输入文字点“添加”加入标签，点列表中的标签删除，“确定”返回全部标签
 */
public class AddTokensActivity extends Activity {

    /**
     * The adapter is bound to this exact list object, so it is changed in place and never
     * replaced.
     */
    public ArrayList<FormTokenObject> tokens = new ArrayList<>();
    public ArrayAdapter<FormTokenObject> adapter;
    public EditText input;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加标签");
        // This is an unchecked cast that expects an ArrayList of FormTokenObject. A missing extra
        // gives null, and the editor then starts empty.
        ArrayList<FormTokenObject> source = (ArrayList<FormTokenObject>) getIntent().getSerializableExtra(TokensPicker.EXTRA_DATA_SOURCE);
        if (source != null) {
            // The incoming tags are copied into tokens rather than assigned, which keeps the
            // adapter created below bound to tokens.
            tokens.addAll(source);
        }

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout inputRow = new LinearLayout(this);
        input = new EditText(this);
        input.setHint("输入标签");
        inputRow.addView(input, new LinearLayout.LayoutParams(0, -2, 1));
        Button add = new Button(this);
        add.setText("添加");
        add.setOnClickListener(v -> addToken());
        inputRow.addView(add, new LinearLayout.LayoutParams(-2, -2));
        layout.addView(inputRow, new LinearLayout.LayoutParams(-1, -2));

        ListView listView = new ListView(this);
        // ArrayAdapter reads tokens directly, and each row shows toString, which is the tag text.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, tokens);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // A tap removes the tag at once, with no confirmation. position equals the index in
            // tokens because the list has no header rows.
            tokens.remove(position);
            adapter.notifyDataSetChanged();
        });
        layout.addView(listView, new LinearLayout.LayoutParams(-1, 0, 1));

        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            // Sends the current tokens list, including an empty one if every tag was removed.
            setResult(RESULT_OK, new Intent().putExtra(TokensPicker.EXTRA_TOKENS, tokens));
            finish();
        });
        layout.addView(ok, new LinearLayout.LayoutParams(-1, -2));
        setContentView(layout);
    }

    public void addToken() {
        String text = input.getText().toString().trim();
        // Blank or whitespace-only input is ignored. Duplicates are kept: adding "A" twice gives
        // two rows.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        tokens.add(new FormTokenObject(text));
        adapter.notifyDataSetChanged();
        // The field is cleared only after a successful add, so ignored input stays visible.
        input.setText("");
    }
}
