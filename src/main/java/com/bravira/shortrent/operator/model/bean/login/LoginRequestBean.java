/*
 * Login request pairing phone with code, passed to LoginPresenterContract.login; both are plain
 * strings with no validation.
 */
package com.bravira.shortrent.operator.model.bean.login;

/**
 * 登录请求
 */
public class LoginRequestBean {
    public String phone;
    public String code;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
