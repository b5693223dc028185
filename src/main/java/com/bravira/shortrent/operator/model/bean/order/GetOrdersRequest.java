/*
 * Extends BaseRequest with the ddzt code, hoperatorId, storesId and the ksrq and jsrq strings used
 * to filter an order list.
 */
package com.bravira.shortrent.operator.model.bean.order;

import com.bravira.shortrent.operator.model.bean.base.BaseRequest;

public class GetOrdersRequest extends BaseRequest {

    public int ddzt;
    public long hoperatorId;
    /**
     * storesId is reachable only as a public field; unlike the other values it has no getter or
     * setter.
     */
    public long storesId;
    /**
     * jsrq and ksrq start as empty strings rather than null, so a request whose range is never set
     * still carries "" for both.
     */
    public String jsrq = "";
    public String ksrq = "";

    public int getDdzt() {
        return ddzt;
    }

    public void setDdzt(int ddzt) {
        this.ddzt = ddzt;
    }

    public long getHoperatorId() {
        return hoperatorId;
    }

    public void setHoperatorId(long hoperatorId) {
        this.hoperatorId = hoperatorId;
    }


    public String getJsrq() {
        return jsrq;
    }

    public void setJsrq(String jsrq) {
        this.jsrq = jsrq;
    }

    public String getKsrq() {
        return ksrq;
    }

    public void setKsrq(String ksrq) {
        this.ksrq = ksrq;
    }
}
