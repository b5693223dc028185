/*
 * Carries only storesId, a long that stays 0 unless set.
 */
package com.bravira.shortrent.operator.model.bean.store;

public class CheckStoreRequest {
    /**
     * 门店id
     */
    public long storesId;
}
