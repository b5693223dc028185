package com.bravira.shortrent.operator.model.bean.busbean;

/**
 * 事件总线事件：订单变化
 */
public class OrderChangeEvent {
}
