/*
 * Request for checking whether a login has expired, pairing phone with token;
 * LoginPresenterContract.checkToken takes it as its argument.
 */
package com.bravira.shortrent.operator.model.bean.login;

/**
 * 登录是否过期请求
 */
public class CheckTokenRequestBean {
    public String phone;
    public String token;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
