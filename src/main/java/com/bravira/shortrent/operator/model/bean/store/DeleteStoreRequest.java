/*
 * Carries only storesId, naming the store to delete.
 */
package com.bravira.shortrent.operator.model.bean.store;

public class DeleteStoreRequest {
    /**门店id**/
    public long storesId;
}
