/*
 * Web screen that loads the fixed help page returned by getUrl and reports that it doesn't use the
 * event bus.
 */
package com.bravira.shortrent.operator.ui.activity.mine;

import com.bravira.shortrent.operator.ui.base.BaseWebActivity;

public class UseHelpActivity extends BaseWebActivity {
    @Override
    public String getUrl() {
        return "http://www.operator-help.example/help.html";
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }
}
