/*
 * RoomCell implementation for one order cell of the room-state grid. The constructor stores the
 * grid position, the span, five display strings and the order id, and each getter returns its
 * field unchanged.
 */
package com.bravira.shortrent.operator.model.bean.home;

import roomstate.RoomCell;

/**
 * 房态表的一个订单单元格 (RSVFragment 由 OrderInfo 逐个生成)
 */
public class RSVModel implements RoomCell {

    /**
     * The fields are public and mutable, so a caller can still change a cell after creating it;
     * the getters read the current values.
     */
    public int row;
    public int col;
    public int span;
    public String orderStatus;
    public String roomTelants;
    public String telantStatus;
    public String telantsNum;
    public String telantType;
    public long orderId;

    /**
     * The arguments are positional and five consecutive ones are Strings, so swapping two, for
     * example telantStatus and telantType, compiles but returns the wrong text.
     */
    public RSVModel(int row, int col, int span, String orderStatus, String roomTelants, String telantStatus,
                    String telantsNum, String telantType, long orderId) {
        this.row = row;
        this.col = col;
        this.span = span;
        this.orderStatus = orderStatus;
        this.roomTelants = roomTelants;
        this.telantStatus = telantStatus;
        this.telantsNum = telantsNum;
        this.telantType = telantType;
        this.orderId = orderId;
    }

    @Override
    public int getRow() {
        return row;
    }

    @Override
    public int getCol() {
        return col;
    }

    /**
     * Returned as stored; nothing here checks that the span is positive or fits the grid.
     */
    @Override
    public int getSpan() {
        return span;
    }

    @Override
    public String getOrderStatus() {
        return orderStatus;
    }

    @Override
    public String getRoomTelants() {
        return roomTelants;
    }

    @Override
    public String getTelantStatus() {
        return telantStatus;
    }

    @Override
    public String getTelantsNum() {
        return telantsNum;
    }

    @Override
    public String getTelantType() {
        return telantType;
    }

    @Override
    public long getOrderId() {
        return orderId;
    }
}
