/*
 * Groups three long arrays: store ids, yesIds and noIds. Any of them may be left null.
 */
package com.bravira.shortrent.operator.model.bean.store;

public class SaveHouseAttrRequest {
    /**
     * yesIds : ["1","2","3"]
     * noIds : []
     * storeId : ["123","234"]
     */

    public long[] storeId;
    public long[] yesIds;
    public long[] noIds;

}
