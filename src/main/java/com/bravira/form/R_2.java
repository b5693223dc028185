package com.bravira.form;

/**
 * 表单模块的资源：与应用共用同一套资源，这里指向应用的 R
 */
public final class R_2 {

    public static final class drawable {
        public static final int line_divider = com.bravira.shortrent.operator.R.drawable.line_divider;
    }
}
