package roomstate;

/**
 * 房态表中的一个订单单元格: 第 row 行 (从 1 开始, 一行一个房屋), 第 col 列 (从 1 开始, 一列一天) 起, 横跨 span 天.
 * 订单 (OrderInfo) 和 RSVModel 都以它交给 RSVView.
 */
public interface RoomCell {

    int getRow();

    int getCol();

    int getSpan();

    /**
     * 订单状态文字: 待入住, 入住中 ...
     */
    String getOrderStatus();

    /**
     * 住客姓名
     */
    String getRoomTelants();

    /**
     * 登记状态文字: 未登记, 已登记, 部分登记
     */
    String getTelantStatus();

    String getTelantsNum();

    String getTelantType();

    long getOrderId();
}
