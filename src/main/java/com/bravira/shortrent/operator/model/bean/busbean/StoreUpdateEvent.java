package com.bravira.shortrent.operator.model.bean.busbean;

/**
 * 事件总线事件：门店信息修改
 */
public class StoreUpdateEvent {
}
