package com.bravira.shortrent.operator.model.bean.busbean;

/**
 * 事件总线事件：房屋变化
 */
public class HouseChangeEvent {
}
