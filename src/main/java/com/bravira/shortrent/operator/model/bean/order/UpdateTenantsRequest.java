/*
 * Carries edits to one tenant of an order on top of what BaseRequest holds. Each field is public
 * and also has a plain getter and setter.
 */
package com.bravira.shortrent.operator.model.bean.order;

import com.bravira.shortrent.operator.model.bean.base.BaseRequest;

public class UpdateTenantsRequest extends BaseRequest{
    public String lxdh;//联系电话

    /**
     * Typed String here, while TenantsRequest keeps orderId and tenantId as long, so values passed
     * between the two need converting.
     */
    public String orderId;//订单id

    public String tenantId;

    public String zjhm;//证件号码

    public String zklx;

    public String zkxm;

    public String getLxdh() {
        return lxdh;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getZjhm() {
        return zjhm;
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

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public void setZklx(String zklx) {
        this.zklx = zklx;
    }

    public void setZkxm(String zkxm) {
        this.zkxm = zkxm;
    }
}
