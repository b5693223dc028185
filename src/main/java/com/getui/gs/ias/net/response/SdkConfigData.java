/*
 * Data part of the sdkconfig answer, with its own errno and errmsg, a cost kept as a string and an
 * int result, all reached through getters and setters.
 */
package com.getui.gs.ias.net.response;

/**
 * The data part of the sdkconfig answer.
 */
public class SdkConfigData {

    private int errno;
    private String errmsg;
    private String cost;
    private int result;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Lists all four fields and quotes the two strings, so a null errmsg prints as 'null', for
     * example SdkConfigData{errno=0, errmsg='null', cost='12', result=1}.
     */
    @Override
    public String toString() {
        return "SdkConfigData{" +
                "errno=" + errno +
                ", errmsg='" + errmsg + '\'' +
                ", cost='" + cost + '\'' +
                ", result=" + result +
                '}';
    }
}
