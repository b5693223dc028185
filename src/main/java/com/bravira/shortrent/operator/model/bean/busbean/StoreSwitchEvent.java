package com.bravira.shortrent.operator.model.bean.busbean;

/**
 * 事件总线事件：切换门店
 */
public class StoreSwitchEvent {
}
