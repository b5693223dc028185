/*
 * Holds three arrays of boxed Long, storeId, yesIds and noIds, so each element may be null.
 */
package com.bravira.shortrent.operator.model.bean.mine.house;

public class MoveHouseRequest {

    public Long[] storeId;
    public Long[] yesIds;
    public Long[] noIds;

}
