/*
 * Carries one tenant's details for an order as a plain data bean. Every field is public and also
 * has a matching getter and setter, so callers may use either path with the same effect.
 */
package com.bravira.shortrent.operator.model.bean.order;

public class TenantsRequest {
    //租客联系方式
    public String lxdh;
    //订单id
    public long orderId;
    public String rzbz;
    //房客id
    public long tenantId;
    //证件号码
    public String zjhm;
    //证件种类
    public String zjzl;
    //租客类型
    public String zklx;
    //租客姓名
    public String zkxm;
    public String getLxdh() {
        return lxdh;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getRzbz() {
        return rzbz;
    }

    public long getTenantId() {
        return tenantId;
    }

    public String getZjhm() {
        return zjhm;
    }

    public String getZjzl() {
        return zjzl;
    }

    public String getZklx() {
        return zklx;
    }

    public String getZkxm() {
        return zkxm;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setRzbz(String rzbz) {
        this.rzbz = rzbz;
    }

    public void setTenantId(long tenantId) {
        this.tenantId = tenantId;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public void setZjzl(String zjzl) {
        this.zjzl = zjzl;
    }
    public void setZklx(String zklx) {
        this.zklx = zklx;
    }

    public void setZkxm(String zkxm) {
        this.zkxm = zkxm;
    }

    /**
     * Fills only zkxm, lxdh and zklx. orderId and tenantId stay 0, and rzbz, zjhm and zjzl stay
     * null until they are set.
     */
    public TenantsRequest(String zkxm,String lxdh,String zklx) {
        this.zkxm = zkxm;
        this.lxdh = lxdh;
        this.zklx = zklx;
    }

    /**
     * Leaves every string null and both ids at 0, so each value has to be set afterwards.
     */
    public TenantsRequest() {
    }
}
