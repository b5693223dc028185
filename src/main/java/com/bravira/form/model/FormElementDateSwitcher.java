package com.bravira.form.model;

/**
 * 表单元素类型（回调接口中使用）
 */
public class FormElementDateSwitcher {
}
