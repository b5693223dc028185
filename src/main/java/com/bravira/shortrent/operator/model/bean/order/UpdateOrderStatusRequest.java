/*
 * Names one order by orderId together with its storesId, hoperatorId and houseId, and carries a
 * ddzt value for it. It is a bean whose public fields also have getters and setters.
 */
package com.bravira.shortrent.operator.model.bean.order;

public class UpdateOrderStatusRequest {
    /**
     * An int that stays 0 when never set, so a deliberate 0 cannot be told apart from an unset
     * value.
     */
    public int ddzt;

    public long hoperatorId;

    public String houseId;

    public long orderId;

    public long storesId;

    public int getDdzt() {
        return ddzt;
    }

    public long getHoperatorId() {
        return hoperatorId;
    }

    public String getHouseId() {
        return houseId;
    }

    public long getOrderId() {
        return orderId;
    }

    public long getStoresId() {
        return storesId;
    }

    public void setDdzt(int ddzt) {
        this.ddzt = ddzt;
    }

    public void setHoperatorId(long hoperatorId) {
        this.hoperatorId = hoperatorId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setStoresId(long storesId) {
        this.storesId = storesId;
    }
}
