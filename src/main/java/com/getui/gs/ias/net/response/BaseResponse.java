package com.getui.gs.ias.net.response;

/**
 * The status every GS server answer carries.
 */
public abstract class BaseResponse {

    public int errno;
    public String errmsg;

    public int getErrno() {
        return errno;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
