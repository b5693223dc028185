/*
 * Parcelable record of one house with its current order data and tenant list, passed between
 * Android components as a single object. Display helpers turn rzsj into a day count, fwrzzt into a
 * status label, the tenants into one space-joined string and rzts into an int. writeToParcel and
 * the Parcel constructor form one ordered format in which each field is written and read in the
 * same sequence, with tenantList between rzts and xzxq and read back through the nested
 * TenantsInfo.CREATOR. TenantsInfo keeps the same write and read pairing for a single tenant.
 */
package com.bravira.shortrent.operator.model.bean.order;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.blankj.utilcode.constant.TimeConstants;

import java.text.SimpleDateFormat;
import java.util.List;

import util.DateUtil;

public class HousesInfo implements Parcelable {

    /**
     * jsrzsj, jwh and ksrzrs are not part of the parcel format, so a copy built from a Parcel has
     * them null.
     */
    public String jsrzsj;
    public String jwh;
    public String ksrzrs;
    public String ddbh;
    public String ddzt;
    public String fh;
    public String fwdz;
    public String fwrzzt;//房屋入住状态
    public String hoperator_id;
    public String intelligentlock_id; //智能锁编号
    public String ldsj;
    public String manager_id;
    public long orderId;
    public String rzrs;//入住人数
    public String rzsj;
    public String rzts;
    public long houseId;
    public String wyfbh;
    public String wyfggbh;
    public String xzxq;
    public String zhsbh;
    public String fwlx;   //房屋类型

    public List<TenantsInfo> tenantList;

    /**
     * Returns 0 when rzsj is empty. Otherwise it returns one more than DateUtil.daysBetween, so a
     * difference of 0 days counts as day 1. The pattern includes HH:mm, unlike the date-only
     * pattern in OrderInfo.
     */
    public int getDayNum(){
        if(!TextUtils.isEmpty(rzsj)){
            int dayNum = (int) DateUtil.daysBetween(rzsj,new SimpleDateFormat("yyyy-MM-dd HH:mm"),TimeConstants.DAY)+1;
            return dayNum;
        }else{
            return 0;
        }
    }


    /**
     *房屋入住状态 0：已预订，1：入住中，2：待入住
     */
    public String getRoomStatus(){
        // Comparing through "0".equals(fwrzzt) lets a null fwrzzt fall through to the empty string
        // instead of throwing.
        if("0".equals(fwrzzt)){
            return "已预定";
        }else if("1".equals(fwrzzt)){
            return "入住中";
        }else if("2".equals(fwrzzt)){
            return "待入住";
        }else{
            return "";
        }
    }


    //房间的住客信息
    public String getRoomTelants(){
        StringBuilder builder = new StringBuilder();
        // Appends each tenant's zkxb followed by one space, so two tenants with zkxb A and B give
        // "A B ", and a null or empty list gives "".
        if(tenantList != null && tenantList.size() > 0 ){

            for (TenantsInfo item: tenantList){
                builder.append(item.zkxb +" ");
            }
        }
        return builder.toString();
    }

    public String getTelantsNum(){
        // Returns the stored rzrs string unchanged, possibly null; it does not count tenantList,
        // unlike OrderInfo.getTelantsNum.
        return rzrs;
    }

    public int getSpan(){
        // Integer.parseInt throws NumberFormatException when rzts is null, empty or not a decimal
        // integer; for example "3" gives 3.
        return Integer.parseInt(rzts);
    }

    public String getTelantType() {
        return null;
    }

    public String getAuthStatus() {
        return "已认证";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each value must be written in exactly the order the Parcel constructor reads it back,
        // because a Parcel has no field names; inserting a field means adding it at the same
        // position in both places.
        dest.writeLong(this.houseId);
        dest.writeString(this.wyfbh);
        dest.writeString(this.wyfggbh);
        dest.writeString(this.fwdz);
        dest.writeString(this.fh);
        dest.writeString(this.fwrzzt);
        dest.writeLong(this.orderId);
        dest.writeString(this.ddbh);
        dest.writeString(this.rzsj);
        dest.writeString(this.ldsj);
        dest.writeString(this.ddzt);
        dest.writeString(this.rzrs);
        dest.writeString(this.zhsbh);
        dest.writeString(this.manager_id);
        dest.writeString(this.hoperator_id);
        dest.writeString(this.intelligentlock_id);
        dest.writeString(this.rzts);
        // writeTypedList writes the element count and then each tenant's own writeToParcel output,
        // or -1 for a null list.
        dest.writeTypedList(this.tenantList);
        dest.writeString(this.xzxq);
        dest.writeString(this.fwlx);

    }

    public HousesInfo() {
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; a mismatch shifts every later value
     * into the wrong field.
     */
    public HousesInfo(Parcel in) {
        this.houseId = in.readLong();
        this.wyfbh = in.readString();
        this.wyfggbh = in.readString();
        this.fwdz = in.readString();
        this.fh = in.readString();
        this.fwrzzt = in.readString();
        this.orderId = in.readLong();
        this.ddbh = in.readString();
        this.rzsj = in.readString();
        this.ldsj = in.readString();
        this.ddzt = in.readString();
        this.rzrs = in.readString();
        this.zhsbh = in.readString();
        this.manager_id = in.readString();
        this.hoperator_id = in.readString();
        this.intelligentlock_id = in.readString();
        this.rzts = in.readString();
        // createTypedArrayList rebuilds each tenant through TenantsInfo.CREATOR and returns null
        // when the count written was -1.
        this.tenantList = in.createTypedArrayList(TenantsInfo.CREATOR);
        this.xzxq = in.readString();
        this.fwlx = in.readString();
    }

    /**
     * Android finds this factory through the public static field named CREATOR when unparceling,
     * so the name and modifiers must stay as they are.
     */
    public static final Creator<HousesInfo> CREATOR = new Creator<HousesInfo>() {
        @Override
        public HousesInfo createFromParcel(Parcel source) {
            return new HousesInfo(source);
        }

        @Override
        public HousesInfo[] newArray(int size) {
            return new HousesInfo[size];
        }
    };

    /**
     * Parcelable record for one tenant of the house, carrying username, password and token along
     * with the other tenant fields.
     */
    public static class TenantsInfo implements Parcelable {

        public String gjdq;
        public String lxdh;
        public String rzbz; //认证标志
        public String zkbh;
        public String zkjg; //籍贯
        public String zklx;
        public String zkxb;
        public String zkxm;
        public long tenaneId;
        public String zjhm;
        public String zjzl;
        public String username;
        public String password;
        public String token;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Its write order must match the read order in the TenantsInfo(Parcel) constructor
            // below.
            dest.writeLong(this.tenaneId);
            dest.writeString(this.zkbh);
            dest.writeString(this.zkxm);
            dest.writeString(this.zjhm);
            dest.writeString(this.zjzl);
            dest.writeString(this.zkxb);
            dest.writeString(this.lxdh);
            dest.writeString(this.gjdq);
            dest.writeString(this.zkjg);
            dest.writeString(this.rzbz);
            dest.writeString(this.zklx);
            dest.writeString(this.username);
            dest.writeString(this.password);
            dest.writeString(this.token);
        }

        public TenantsInfo() {
        }

        /**
         * Reads the tenant fields in the same order writeToParcel wrote them.
         */
        public TenantsInfo(Parcel in) {
            this.tenaneId = in.readLong();
            this.zkbh = in.readString();
            this.zkxm = in.readString();
            this.zjhm = in.readString();
            this.zjzl = in.readString();
            this.zkxb = in.readString();
            this.lxdh = in.readString();
            this.gjdq = in.readString();
            this.zkjg = in.readString();
            this.rzbz = in.readString();
            this.zklx = in.readString();
            this.username = in.readString();
            this.password = in.readString();
            this.token = in.readString();
        }

        public static final Creator<TenantsInfo> CREATOR = new Creator<TenantsInfo>() {
            @Override
            public TenantsInfo createFromParcel(Parcel source) {
                return new TenantsInfo(source);
            }

            @Override
            public TenantsInfo[] newArray(int size) {
                return new TenantsInfo[size];
            }
        };
    }

}
