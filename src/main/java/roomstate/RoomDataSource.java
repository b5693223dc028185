package roomstate;

/**
 * RSVView 的点击回调: 点订单单元格, 或点空白格新增入住
 */
public interface RoomDataSource {

    void onCellClicked(RoomCell cell);

    /**
     * @param row 行下标 (从 0 开始, 即房屋下标)
     * @param col 列下标 (从 0 开始, 即距今天的天数)
     */
    void onAddOrderClicked(int row, int col);
}
