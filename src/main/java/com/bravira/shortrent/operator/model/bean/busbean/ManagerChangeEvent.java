package com.bravira.shortrent.operator.model.bean.busbean;

/**
 * 事件总线事件：管理员变化
 */
public class ManagerChangeEvent {
}
