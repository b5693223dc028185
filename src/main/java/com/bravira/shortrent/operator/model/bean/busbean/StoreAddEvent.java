package com.bravira.shortrent.operator.model.bean.busbean;

/**
 * 事件总线事件：新增门店
 */
public class StoreAddEvent {
}
