/*
 * Renders helper.elements as RecyclerView rows, choosing a row type by the element's class. Text
 * elements get a long-lived edit text from prepare, which is moved into whichever holder binds the
 * element, so typed text survives recycling and is written straight into the element. Address and
 * option rows open AlertDialog lists on click, store the chosen text as the element's value,
 * rebind the row with notifyItemChanged and then call the element's callback. House-info and
 * button rows only forward clicks to their callbacks.
 */
package com.bravira.form.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.bravira.form.address.JsonBean;
import com.bravira.form.model.FormElement;
import com.bravira.form.model.FormElementAddress;
import com.bravira.form.model.FormElementButton;
import com.bravira.form.model.FormElementHouseInfo;
import com.bravira.form.model.FormElementOptions;
import com.bravira.form.model.FormObject;
import com.bravira.shortrent.operator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * FormBuildHelper 的列表适配器：每种表单元素一种行
 * 文本类元素（FormElement 及其子类）各自持有一个输入框，输入内容随时写回元素的值
 */
public class FormAdapter extends RecyclerView.Adapter<FormAdapter.Holder> {

    public static final int VIEW_TEXT = 1;
    public static final int VIEW_PICKER = 2;
    public static final int VIEW_HOUSE_INFO = 3;
    public static final int VIEW_BUTTON = 4;
    public static final int VIEW_DIVIDER = 5;

    /**
     * Supplies the element list, the context for new edit texts and the activity for dialogs.
     */
    public final FormBuildHelper helper;

    public FormAdapter(FormBuildHelper helper) {
        this.helper = helper;
    }

    /**
     * 为文本类元素建好输入框（只建一次）
     */
    public void prepare(FormObject formObject) {
        // Other element kinds bind directly from their values and need no edit text.
        if (!(formObject instanceof FormElement)) {
            return;
        }
        final FormElement element = (FormElement) formObject;
        // Returning early keeps one edit text, and its single text watcher, per element across
        // repeated prepare calls.
        if (element.getValueEditText() != null) {
            return;
        }
        final AppCompatEditText editText = new AppCompatEditText(helper.context);
        editText.setId(R.id.formElementValue);
        editText.setBackground(null);
        editText.setTextSize(15);
        editText.setHint(element.getHint());
        editText.setInputType(inputTypeOf(element.getType()));
        // The text is set before the watcher is added, so the initial value does not call back or
        // write itself again.
        editText.setText(element.getValue());
        editText.setEnabled(!element.isReadOnly());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the element's value current on every edit, so reading it later needs no
                // view.
                element.setValue(s.toString());
                if (element.getCallback() != null) {
                    element.getCallback().callbackTextFEReturn(s.toString(), editText, element.getTag());
                }
            }
        });
        element.setValueEditText(editText);
    }

    /**
     * Maps a form element type to Android input flags; for example TYPE_EDITTEXT_NUMBER allows
     * decimals while TYPE_EDITTEXT_NUMBER_INTEGER allows digits only, and unknown types get plain
     * text.
     */
    public static int inputTypeOf(int type) {
        switch (type) {
            case FormElement.TYPE_EDITTEXT_TEXT_MULTILINE:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
            case FormElement.TYPE_EDITTEXT_NUMBER:
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            case FormElement.TYPE_EDITTEXT_NUMBER_INTEGER:
                return InputType.TYPE_CLASS_NUMBER;
            case FormElement.TYPE_EDITTEXT_EMAIL:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            case FormElement.TYPE_EDITTEXT_PHONE:
                return InputType.TYPE_CLASS_PHONE;
            case FormElement.TYPE_EDITTEXT_PASSWORD:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            default:
                return InputType.TYPE_CLASS_TEXT;
        }
    }

    @Override
    public int getItemViewType(int position) {
        FormObject formObject = helper.elements.get(position);
        // The FormElement test comes first, so any subtype of FormElement gets a text row before
        // the other checks run.
        if (formObject instanceof FormElement) {
            return VIEW_TEXT;
        } else if (formObject instanceof FormElementAddress || formObject instanceof FormElementOptions) {
            return VIEW_PICKER;
        } else if (formObject instanceof FormElementHouseInfo) {
            return VIEW_HOUSE_INFO;
        } else if (formObject instanceof FormElementButton) {
            return VIEW_BUTTON;
        }
        // An element of any other kind falls through to a divider row.
        return VIEW_DIVIDER;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        switch (viewType) {
            case VIEW_TEXT:
                layout = R.layout.form_element_text;
                break;
            case VIEW_PICKER:
                layout = R.layout.form_element_picker;
                break;
            case VIEW_HOUSE_INFO:
                layout = R.layout.form_element_house_info;
                break;
            case VIEW_BUTTON:
                layout = R.layout.form_element_button;
                break;
            default:
                layout = R.layout.form_element_divider;
                break;
        }
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FormObject formObject = helper.elements.get(position);
        // Holders are reused across positions, so a leftover click listener is cleared; only
        // branches that set one make the row clickable.
        holder.itemView.setOnClickListener(null);
        if (formObject instanceof FormElement) {
            FormElement element = (FormElement) formObject;
            holder.title.setText(element.getTitle());
            // Assumes prepare has already run for this element, since the edit text is used
            // without a null check.
            AppCompatEditText editText = element.getValueEditText();
            if (editText.getParent() != holder.valueHolder) {
                // A view can have only one parent, so the edit text is detached from a holder that
                // showed it before; adding it while still attached would throw.
                if (editText.getParent() != null) {
                    ((ViewGroup) editText.getParent()).removeView(editText);
                }
                // Clears any edit text of another element that this recycled holder held.
                holder.valueHolder.removeAllViews();
                holder.valueHolder.addView(editText, new FrameLayout.LayoutParams(-1, -2));
            }
        } else if (formObject instanceof FormElementAddress) {
            final FormElementAddress element = (FormElementAddress) formObject;
            holder.title.setText(element.getTitle());
            holder.value.setText(element.getValue());
            // getAdapterPosition is read at click time, so the notified position stays right if
            // rows moved since binding.
            holder.itemView.setOnClickListener(v -> showAddressDialog(element, holder.getAdapterPosition()));
        } else if (formObject instanceof FormElementOptions) {
            final FormElementOptions element = (FormElementOptions) formObject;
            holder.title.setText(element.getTitle());
            holder.value.setText(element.getValue());
            holder.itemView.setOnClickListener(v -> showOptionsDialog(element, holder.getAdapterPosition()));
        } else if (formObject instanceof FormElementHouseInfo) {
            final FormElementHouseInfo element = (FormElementHouseInfo) formObject;
            // An empty title leaves the label's current text unchanged.
            if (!TextUtils.isEmpty(element.getTitle())) {
                holder.addHouse.setText(element.getTitle());
            }
            holder.addHouse.setOnClickListener(v -> {
                if (element.getCallBack() != null) {
                    element.getCallBack().onAddHouse();
                }
            });
        } else if (formObject instanceof FormElementButton) {
            final FormElementButton element = (FormElementButton) formObject;
            holder.button.setText(element.getTitle());
            holder.button.setOnClickListener(v -> {
                if (element.getButtonCallBack() != null) {
                    element.getButtonCallBack().callbackButtonReturn(element, element.getTag());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return helper.elements.size();
    }

    /**
     * 依次选择省、市、区县；值为三者相连，如“广东省广州市天河区”
     */
    public void showAddressDialog(final FormElementAddress element, final int position) {
        final Context context = helper.activity;
        final List<JsonBean> provinces = element.getOptions1Items();
        // Null or empty province data means there is nothing to pick yet, so the click only shows
        // a toast.
        if (provinces == null || provinces.isEmpty()) {
            Toast.makeText(context, "地址数据加载中，请稍候", Toast.LENGTH_SHORT).show();
            return;
        }
        // Province names come from getPickerViewText, and options2 and options3 are parallel lists
        // indexed by the province position and then the city position.
        String[] provinceNames = new String[provinces.size()];
        for (int i = 0; i < provinces.size(); i++) {
            provinceNames[i] = provinces.get(i).getPickerViewText();
        }
        new AlertDialog.Builder(context).setTitle(element.getTitle()).setItems(provinceNames, (d1, p) -> {
            final String province = provinceNames[p];
            // Cities for province index p come from options2 at the same index; a missing entry
            // gives an empty list.
            final List<String> cities = p < element.getOptions2Items().size() ? element.getOptions2Items().get(p) : new ArrayList<>();
            // With no cities the chain ends here; such a province is stored as just its name, with
            // empty city and area passed to the callback.
            if (cities.isEmpty()) {
                onAddressPicked(element, position, province, "", "");
                return;
            }
            new AlertDialog.Builder(context).setTitle(province).setItems(cities.toArray(new String[0]), (d2, c) -> {
                final String city = cities.get(c);
                List<String> areas = new ArrayList<>();
                // Both indexes are bounds-checked, so a city without area data ends the chain with
                // an empty area.
                if (p < element.getOptions3Items().size() && c < element.getOptions3Items().get(p).size()) {
                    areas = element.getOptions3Items().get(p).get(c);
                }
                if (areas.isEmpty()) {
                    onAddressPicked(element, position, province, city, "");
                    return;
                }
                final List<String> areaList = areas;
                // Each dialog opens from the previous one's click, so a value is written only
                // after the last level is chosen; dismissing any dialog leaves the element
                // unchanged.
                new AlertDialog.Builder(context).setTitle(city).setItems(areaList.toArray(new String[0]),
                        (d3, a) -> onAddressPicked(element, position, province, city, areaList.get(a))).show();
            }).show();
        }).show();
    }

    public void onAddressPicked(FormElementAddress element, int position, String province, String city, String area) {
        // The stored value is the three parts joined without separators, while the callback gets
        // them separately.
        element.setValue(province + city + area);
        // Rebinds the row so its value text shows the new choice.
        notifyItemChanged(position);
        if (element.getCallBack() != null) {
            element.getCallBack().callbackAddressReturn(element, province, city, area);
        }
    }

    public void showOptionsDialog(final FormElementOptions element, final int position) {
        final List<String> items = element.getOptionsItems();
        if (items == null || items.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(helper.activity).setTitle(element.getTitle()).setItems(items.toArray(new String[0]), (d, which) -> {
            // which indexes items directly because the dialog's labels were built from it in the
            // same order.
            element.setValue(items.get(which));
            notifyItemChanged(position);
            if (element.getCallBack() != null) {
                element.getCallBack().callbackOptionReturn(element, items.get(which));
            }
        }).show();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView value;
        public FrameLayout valueHolder;
        public TextView addHouse;
        public Button button;

        public Holder(View itemView) {
            super(itemView);
            // findViewById gives null for ids absent from the inflated row layout; each bind
            // branch reads only the fields its row type uses.
            title = itemView.findViewById(R.id.formElementTitle);
            value = itemView.findViewById(R.id.formElementValue);
            valueHolder = itemView.findViewById(R.id.formElementValueHolder);
            addHouse = itemView.findViewById(R.id.formElementAddHouse);
            button = itemView.findViewById(R.id.formElementButton);
        }
    }
}
