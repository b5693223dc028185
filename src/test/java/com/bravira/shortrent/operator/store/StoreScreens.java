package com.bravira.shortrent.operator.store;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravira.shortrent.operator.AppTest;
import com.bravira.shortrent.operator.model.bean.login.LoginInfo;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;
import com.bravira.shortrent.operator.ui.activity.MainActivity;
import com.jpeng.jptabbar.JPTabBar;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/** Steps shared by the Mine tab, store and manager tests: open the Mine tab, tap list rows, pick in pickers. */
public abstract class StoreScreens extends AppTest {
    protected MainActivity main;

    /** Logs in and opens the Mine tab. */
    protected void openMine() throws Exception {
        login(PHONE);
        main = (MainActivity) app.current();
        ((JPTabBar) app.find("tab_bar")).tabs.get(3).performClick();
        app.settle(300);
    }

    protected LoginInfo info() {
        return UserToken.getInstance().getLoginInfo();
    }

    protected String text(String idName) {
        return ((TextView) app.find(idName)).getText().toString();
    }

    protected String mainTitle() {
        return ((TextView) main.mTitleBar.getCenterCustomView()).getText().toString();
    }

    /** Taps the title bar's right text ("添加"). */
    protected void tapTitleRight(String titleBarId) throws Exception {
        ((CommonTitleBar) app.find(titleBarId)).getRightTextView().performClick();
        app.settle(500);
    }

    /** The row view at an adapter position of a list. */
    protected View row(String listId, int position) throws Exception {
        RecyclerView rv = (RecyclerView) app.find(listId);
        app.settle(100);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected int rows(String listId) {
        return ((RecyclerView) app.find(listId)).getAdapter().getItemCount();
    }

    protected void tapInRow(String listId, int position, String idName) throws Exception {
        View r = row(listId, position);
        r.findViewById(app.current().getResources().getIdentifier(idName, "id", app.current().getPackageName())).performClick();
        app.settle(800);
    }

    /** Taps the showing dialog's view whose text is exactly this (a picker wheel item). */
    protected void tapText(String text) throws Exception {
        Dialog d = app.dialog();
        View v = find(d.getWindow().getDecorView(), text);
        if (v == null) throw new IllegalArgumentException("no " + text + " in " + app.texts());
        v.performClick();
        app.settle(100);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Picks a store in the Mine tab's "切换门店" picker. */
    protected void switchStore(String name) throws Exception {
        app.tap("tv_store_switch");
        tapText(name);
        app.tap("btnSubmit").settle(800);
    }
}
