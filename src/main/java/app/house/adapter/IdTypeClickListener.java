/*
 * On a tap, runs SessionChecker on the current session and then opens a bottom options picker of
 * ID types. The picker is built on the host TenantFormAdapter's context, and its result goes to an
 * IdTypeSelectListener that holds this listener as owner.
 */
package app.house.adapter;

import android.graphics.Color;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import session.SessionManager;
import com.bigkoo.pickerview.view.OptionsPickerView;
import util.SessionChecker;

public class IdTypeClickListener implements View.OnClickListener {
    public final TenantFormAdapter adapter;

    public IdTypeClickListener(TenantFormAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        SessionChecker.check(SessionManager.getInstance().getCurrent());
        final List<String> options = new ArrayList<>();
        // The list holds a single entry, so the picker offers one choice at index 0.
        options.add("二代身份证");
        // 选项
        OptionsPickerBuilder builder = new OptionsPickerBuilder(TenantFormAdapter.getHostContext(adapter), new IdTypeSelectListener(this));
        builder.setDividerColor(Color.parseColor("#999999"));
        OptionsPickerView<String> pvOptions = builder.build();
        pvOptions.setPicker(options);
        pvOptions.show();
    }
}
