/*
 * Carries only hoperatorId, a long that stays 0 unless set.
 */
package com.bravira.shortrent.operator.model.bean.store;

public class GetStoreListRequest {

    /**
     * 房东id
     */
    public long hoperatorId;
}
