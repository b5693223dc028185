/*
 * Holds a timeout flag and a zjhm string; the flag is a primitive boolean, so it reads false until
 * set, and its getter is named getIsTimeout.
 */
package com.bravira.shortrent.operator.model.bean.login;

public class CheckTokenResponseBean {

    public boolean isTimeout;
    public String zjhm;

    public boolean getIsTimeout() {
        return isTimeout;
    }

    public void setIsTimeout(boolean isTimeout) {
        this.isTimeout = isTimeout;
    }

    public String getZjhm() {
        return zjhm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }
}
