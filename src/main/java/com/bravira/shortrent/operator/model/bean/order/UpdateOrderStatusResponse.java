/*
 * Declares no fields or methods, so an instance carries no data at all.
 */
package com.bravira.shortrent.operator.model.bean.order;

public class UpdateOrderStatusResponse {
}
