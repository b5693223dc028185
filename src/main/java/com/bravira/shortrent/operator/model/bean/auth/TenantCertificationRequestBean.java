/*
 * Mutable holder for a tenant certification request. It carries the order and tenant ids, five
 * string fields named lxdh, zjhm, zkxm, zklx and zjzl, and a face image File. Every field is
 * public and also has a plain getter and setter, with no validation or defaults, so the caller
 * must fill whatever the server requires before the request is sent.
 */
package com.bravira.shortrent.operator.model.bean.auth;

import java.io.File;

/**
 * 租客实名认证请求
 */
public class TenantCertificationRequestBean {
    public String orderId;
    public String tenantId;
    public String lxdh;
    public String zjhm;
    public String zkxm;
    public String zklx;
    public String zjzl;
    /**
     * Only the File reference is kept; nothing here reads the image or checks that the file
     * exists.
     */
    public File faceImg;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getZjhm() {
        return zjhm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public String getZkxm() {
        return zkxm;
    }

    public void setZkxm(String zkxm) {
        this.zkxm = zkxm;
    }

    public String getZklx() {
        return zklx;
    }

    public void setZklx(String zklx) {
        this.zklx = zklx;
    }

    public String getZjzl() {
        return zjzl;
    }

    public void setZjzl(String zjzl) {
        this.zjzl = zjzl;
    }

    public File getFaceImg() {
        return faceImg;
    }

    public void setFaceImg(File faceImg) {
        this.faceImg = faceImg;
    }
}
