/*
 * Plain holder for one row header of the room-state table; its three fields are public and
 * mutable, and the getters return them as stored, null included.
 */
package roomstate;

/**
 * 房态表左侧一行的行头: 房号, 地址, 锁状态
 */
public class SideItem {

    public String roomNumber;
    public String address;
    public String lockInfo;

    public SideItem(String roomNumber, String address, String lockInfo) {
        this.roomNumber = roomNumber;
        this.address = address;
        this.lockInfo = lockInfo;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getLockInfo() {
        return lockInfo;
    }
}
