/*
 * Carries only glid, the id of the manager to delete.
 */
package com.bravira.shortrent.operator.model.bean.store;

public class DeleteManagerRequest {
    /**
     * 管理员 id
     */
    public long glid;
}
