/*
 * Room-state response: date holds one DateBean per house, each with its house fields and the
 * OrderInfo list for the queried period. DateBean is Parcelable so a whole house entry can be put
 * into an Intent. Its Parcel constructor and writeToParcel must handle the same fields in the same
 * order.
 */
package com.bravira.shortrent.operator.model.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravira.shortrent.operator.model.bean.order.OrderInfo;

import java.util.List;

/**
 * 房态数据: 每个房屋一条 DateBean, 带该房屋在查询时段内的订单
 */
public class HouseOrders {

    public List<DateBean> date;

    /**
     * 一个房屋及其订单; 新增入住时整条传给 AddOrderActivity ("houseorder")
     */
    public static class DateBean implements Parcelable {
        public long houseId;
        public long orderId;
        public String fh;
        public String fwdz;
        public String xzxq;
        public String zhsbh;
        public String wyfbh;
        public List<OrderInfo> orderList;

        public DateBean() {
        }

        /**
         * Reads follow the exact order of writeToParcel; a field added to one and not to the other
         * at the same position shifts every later value.
         */
        public DateBean(Parcel in) {
            houseId = in.readLong();
            orderId = in.readLong();
            fh = in.readString();
            fwdz = in.readString();
            xzxq = in.readString();
            zhsbh = in.readString();
            wyfbh = in.readString();
            // Orders are rebuilt through OrderInfo.CREATOR; a null list written by writeTypedList
            // is read back as null.
            orderList = in.createTypedArrayList(OrderInfo.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(houseId);
            dest.writeLong(orderId);
            dest.writeString(fh);
            dest.writeString(fwdz);
            dest.writeString(xzxq);
            dest.writeString(zhsbh);
            dest.writeString(wyfbh);
            dest.writeTypedList(orderList);
        }

        /**
         * Static CREATOR that the Parcelable mechanism uses to rebuild a DateBean from a Parcel
         * and to allocate arrays.
         */
        public static final Creator<DateBean> CREATOR = new Creator<DateBean>() {
            @Override
            public DateBean createFromParcel(Parcel source) {
                return new DateBean(source);
            }

            @Override
            public DateBean[] newArray(int size) {
                return new DateBean[size];
            }
        };
    }
}
