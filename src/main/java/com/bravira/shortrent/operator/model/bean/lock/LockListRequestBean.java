/*
 * Plain holder for the fh, hoperatorId and storesId values of a lock list query. Each value is a
 * public field with a matching getter and setter, so writes through either path are seen by both.
 */
package com.bravira.shortrent.operator.model.bean.lock;

public class LockListRequestBean {

    public String fh;
    public String hoperatorId;
    public long storesId;

    public String getFh() {
        return fh;
    }

    public void setFh(String fh) {
        this.fh = fh;
    }

    public String getHoperatorId() {
        return hoperatorId;
    }

    public void setHoperatorId(String hoperatorId) {
        this.hoperatorId = hoperatorId;
    }

    public long getStoresId() {
        return storesId;
    }

    public void setStoresId(long storesId) {
        this.storesId = storesId;
    }
}
