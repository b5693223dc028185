/*
 * Request body used to obtain the unlock command; login holds the lock's hex reply to the login
 * instruction.
 */
package com.example.bluetoothsdk.model;

/**
 * 换取开锁指令的请求体：{"login":"锁对登陆指令的应答（十六进制）"}
 */
public class LoginBean {

    private String login;

    public LoginBean(String login) {
        this.login = login;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }
}
