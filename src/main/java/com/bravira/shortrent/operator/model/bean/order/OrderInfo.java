/*
 * Parcelable order record that also acts as a RoomCell, so one object both travels between Android
 * components and places itself on a room-state grid. getCol and getSpan compare today's date with
 * rzsj through StringUtil.compareDates and count days with DateUtil, both through the shared sdf
 * formatter with pattern yyyy-MM-dd, while getRow is fixed at 0. The other getters turn the codes
 * in zklx and ddzt and the tenants' rzbz into Chinese labels, and getTelantsNum counts tenantList.
 * writeToParcel and the Parcel constructor share one field order that ends with tenantList, whose
 * elements use the nested TenantsInfo format ending in that tenant's orderId.
 */
package com.bravira.shortrent.operator.model.bean.order;

import roomstate.RoomCell;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.blankj.utilcode.constant.TimeConstants;

import java.text.SimpleDateFormat;
import java.util.List;

import util.StringUtil;

import util.DateUtil;

public class OrderInfo implements Parcelable, RoomCell{

    public String ddbh;
    public String fh;
    public String fwdz;
    public String fwjd;
    public String fwwd;
    /**
     * houseId is a String here, while HousesInfo holds it as a long.
     */
    public String houseId;
    public String rzsj;
    public String rzrs;
    public String rzts;
    public String ldsj;
    public String sjrzsj;   //实际入住时间
    public String sjldsj;
    public String ddzt;   //1待入住，2入住中，3已退房
    public long orderId;   //订单id
    public String zhsbh;
    public String ddscsj;  //创建时间
    public String wyftybh;
    public String xzxq;
    public String zkxm;
    public String zjhm;
    public String zklx; //0登记人员，1补登人员，2访客
    public String rzbz; //认证标志
    public String ksrzsj;
    public String jsrzsj;
    public List<TenantsInfo> tenantList;

    @Override
    public String getTelantType() {
        // Comparing through "0".equals(zklx) lets a null zklx fall through to the empty string
        // instead of throwing.
        if("0".equals(zklx)){
            return "登记人员";
        }else if("1".equals(zklx)){
            return "补登人员";
        }else if("2".equals(zklx)){
            return "访客";
        }else{
            return "";
        }
    }

    //房间的住客信息
    @Override
    public String getRoomTelants(){
        StringBuilder builder = new StringBuilder();
        // Only the first tenant's zkxm is shown; if it is null, StringBuilder.append writes the
        // text "null", and a null or empty list gives "".
        if(tenantList != null && tenantList.size() > 0 ){
            builder.append(tenantList.get(0).zkxm);
        }
        return builder.toString();
    }

    public  OrderInfo(){

    }

    /**
     * Transient keeps the formatter out of Java serialization, and the field initializer runs in
     * both constructors, so an instance built from a Parcel has one too. getSpan and getCol share
     * this SimpleDateFormat, which keeps mutable parse state, so one instance should not compute
     * both from two threads at once.
     */
    public transient SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    @Override
    public int getSpan(){
        // An empty rzsj or ldsj gives a span of 0 before any date is parsed.
        if(TextUtils.isEmpty(rzsj) || TextUtils.isEmpty(ldsj)){
            return 0;
        }else{
            int span = 0;
            String currentDate = DateUtil.currentDate(sdf);
            int res = StringUtil.compareDates(currentDate, rzsj, sdf);
            // Branches on the compareDates result: 1, 0, or anything else.
            if(res == 1){
                // The 1 and 0 branches compute the same value, days measured from ldsj alone
                // through the two-argument daysBetween; any other result measures from rzsj to
                // ldsj.
                span = (int) (DateUtil.daysBetween(ldsj,sdf,TimeConstants.DAY));
            }else if(res == 0){
                span = (int) (DateUtil.daysBetween(ldsj,sdf,TimeConstants.DAY));
            }else{
                span = (int) (DateUtil.daysBetween(rzsj,ldsj,sdf,TimeConstants.DAY));
            }
            // A computed 0 is reported as 1, so a cell whose dates fall on one day still takes one
            // column; negative values pass through unchanged.
            return span==0?1:span;
        }
    }

    /**
     * 返回当前是哪一行
     */
    @Override
    public int getRow() {
        return 0;
    }


    /**
     * 返回自己在哪一列展示
     */
    @Override
    public int getCol() {
        // An empty rzsj places the cell in column 0.
        if(TextUtils.isEmpty(rzsj)){
            return 0;
        }else{
            String currentDate = DateUtil.currentDate(sdf);
            int res = StringUtil.compareDates(currentDate,rzsj,sdf);
            // Any result other than 1 gives the DateUtil day count from rzsj plus one, so a count
            // of 3 gives column 4; a result of 1 pins the cell to column 1.
            if(res != 1){
                return (int) (DateUtil.daysBetween(rzsj,sdf,TimeConstants.DAY)+1);
            }else{
                return 1;
            }
        }
    }

    /**
     * 获取订单编号
     */
    @Override
    public long getOrderId() {
        return orderId;
    }

    /**
     * 获取住客人数
     */
    @Override
    public String getTelantsNum() {
        // Counts tenantList rather than reading rzrs, so a null list gives "0" and three tenants
        // give "3".
        int num = tenantList != null? tenantList.size():0;
        return num + "";
    }

    /**
     * 获取住客登记状态：已登记、未登记或部分登记
     */
    @Override
    public String getTelantStatus() {
        String res = "";
        // The first tenant's rzbz sets the result: "1" gives 已登记 and any other value, null
        // included, gives 未登记. The first later tenant registered otherwise than the first returns
        // 部分登记 immediately. A null or empty list gives "".
        if(tenantList != null && tenantList.size() > 0){
            String type = null;
            for (TenantsInfo info:
                 tenantList) {
                if(type == null){
                    type = "1".equals(info.rzbz) ? "1" : "0";
                    if("1".equals(type)){
                        res = "已登记";
                    }else{
                        res = "未登记";
                    }
                }else{
                    // With rzbz values "1" then null, the second tenant maps to "0", differs from
                    // "1" and returns 部分登记 at once; with "1" then "1" the loop finishes and 已登记 is
                    // returned.
                    if(!type.equals("1".equals(info.rzbz) ? "1" : "0")){
                        return "部分登记";
                    }
                }
            }
        }
        return res;
    }

    /**
     * 获取订单状态信息 1待入住，2入住中，3已退房，其余为已取消
     */
    @Override
    public String getOrderStatus() {
        // Any value other than "1", "2" or "3", including null, yields 已取消.
        if("1".equals(ddzt)){
            return "待入住";
        }else if("2".equals(ddzt)){
            return "入住中";
        }else if("3".equals(ddzt)){
            return "已退房";
        }else{
            return "已取消";
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each value must be written in exactly the order the Parcel constructor reads it back; a
        // new field goes at the same position in both.
        dest.writeLong(this.orderId);
        dest.writeString(this.ddbh);
        dest.writeString(this.rzsj);
        dest.writeString(this.ldsj);
        dest.writeString(this.sjrzsj);
        dest.writeString(this.sjldsj);
        dest.writeString(this.fwdz);
        dest.writeString(this.fh);
        dest.writeString(this.fwjd);
        dest.writeString(this.fwwd);
        dest.writeString(this.ddzt);
        dest.writeString(this.houseId);
        dest.writeString(this.zkxm);
        dest.writeString(this.zjhm);
        dest.writeString(this.zklx);
        dest.writeString(this.rzrs);
        dest.writeString(this.rzbz);
        dest.writeString(this.zhsbh);
        dest.writeString(this.ddscsj);
        dest.writeString(this.wyftybh);
        dest.writeString(this.rzts);
        dest.writeString(this.xzxq);
        dest.writeString(this.ksrzsj);
        dest.writeString(this.jsrzsj);
        // The tenant list is written last, as a count followed by each tenant's own output, or -1
        // for a null list.
        dest.writeTypedList(this.tenantList);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them.
     */
    public OrderInfo(Parcel in) {
        this.orderId = in.readLong();
        this.ddbh = in.readString();
        this.rzsj = in.readString();
        this.ldsj = in.readString();
        this.sjrzsj = in.readString();
        this.sjldsj = in.readString();
        this.fwdz = in.readString();
        this.fh = in.readString();
        this.fwjd = in.readString();
        this.fwwd = in.readString();
        this.ddzt = in.readString();
        this.houseId = in.readString();
        this.zkxm = in.readString();
        this.zjhm = in.readString();
        this.zklx = in.readString();
        this.rzrs = in.readString();
        this.rzbz = in.readString();
        this.zhsbh = in.readString();
        this.ddscsj = in.readString();
        this.wyftybh = in.readString();
        this.rzts = in.readString();
        this.xzxq = in.readString();
        this.ksrzsj = in.readString();
        this.jsrzsj = in.readString();
        // createTypedArrayList rebuilds each tenant through TenantsInfo.CREATOR and returns null
        // when the count written was -1.
        this.tenantList = in.createTypedArrayList(TenantsInfo.CREATOR);
    }

    /**
     * Android finds this factory through the public static field named CREATOR when unparceling,
     * so the name and modifiers must stay as they are.
     */
    public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel source) {
            return new OrderInfo(source);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };

    /**
     * Per-tenant parcel record; its format matches HousesInfo.TenantsInfo except for the trailing
     * orderId, so a parcel written by one cannot be read as the other.
     */
    public static class TenantsInfo implements Parcelable {

        //认证标志
        public String rzbz;
        //租客编号
        public String zkbh;
        //籍贯
        public String zkjg;
        //类型，0登记人员，1补登人员，2访客
        public String zklx;
        //性别
        public String zkxb;
        //租客姓名
        public String zkxm;
        //租客id
        public long tenaneId;
        //联系电话
        public String lxdh;
        //证件号码
        public String zjhm;
        //证件种类
        public String zjzl;
        //国籍
        public String gjdq;
        public String username;
        public String password;
        public String token;
        /**
         * orderId is written and read last, after token, in both writeToParcel and the Parcel
         * constructor.
         */
        public long orderId;

        public TenantsInfo() {
        }

        /**
         * Reads the tenant fields in the same order writeToParcel below writes them.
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
            this.orderId = in.readLong();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Its write order must match the read order in the TenantsInfo(Parcel) constructor
            // above.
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
            dest.writeLong(this.orderId);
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
