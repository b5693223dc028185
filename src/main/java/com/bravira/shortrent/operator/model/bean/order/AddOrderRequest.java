/*
 * Extends BaseRequest with the values for one order: fh, fwdz, ldsj and rzsj as strings, the
 * hoperatorId, houseId, orderId and storesId ids as longs, and a list of TenantsRequest entries.
 * Every field is public and also has a plain getter and setter, with no checks on format or range.
 */
package com.bravira.shortrent.operator.model.bean.order;

import com.bravira.shortrent.operator.model.bean.base.BaseRequest;

import java.util.List;

public class AddOrderRequest extends BaseRequest {

    public String fh;
    public String fwdz;
    public long hoperatorId;
    public long houseId;
    /**
     * ldsj and rzsj are free strings; nothing here parses or checks them, so their format is set
     * entirely by whoever fills the request.
     */
    public String ldsj;
    /**
     * orderId is a primitive long, so a request that never sets it carries 0.
     */
    public long orderId;
    public String rzsj;
    public long storesId;
    /**
     * The list itself is held, not copied: setTenantsRequest stores the caller's reference, so
     * later changes to that list show up in this request, and a null list stays null.
     */
    public List<TenantsRequest> tenantsRequest;

    public String getFh() {
        return fh;
    }

    public void setFh(String fh) {
        this.fh = fh;
    }

    public String getFwdz() {
        return fwdz;
    }

    public void setFwdz(String fwdz) {
        this.fwdz = fwdz;
    }

    public long getHoperatorId() {
        return hoperatorId;
    }

    public void setHoperatorId(long hoperatorId) {
        this.hoperatorId = hoperatorId;
    }

    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public String getLdsj() {
        return ldsj;
    }

    public void setLdsj(String ldsj) {
        this.ldsj = ldsj;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getRzsj() {
        return rzsj;
    }

    public void setRzsj(String rzsj) {
        this.rzsj = rzsj;
    }

    public long getStoresId() {
        return storesId;
    }

    public void setStoresId(long storesId) {
        this.storesId = storesId;
    }

    public List<TenantsRequest> getTenantsRequest() {
        return tenantsRequest;
    }

    /**
     * Assigns the given reference as is; an empty list and a null list are both kept unchanged.
     */
    public void setTenantsRequest(List<TenantsRequest> tenantsRequest) {
        this.tenantsRequest = tenantsRequest;
    }

}
