/*
 * Extends BaseRequest with an orderId and tenantId pair, both primitive longs that read 0 until
 * set.
 */
package com.bravira.shortrent.operator.model.bean.order;

import com.bravira.shortrent.operator.model.bean.base.BaseRequest;

public class DeleteOrderTenantRequest extends BaseRequest {

    public long orderId;
    public long tenantId;
}
