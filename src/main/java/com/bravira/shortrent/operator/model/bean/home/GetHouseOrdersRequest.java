package com.bravira.shortrent.operator.model.bean.home;

import com.bravira.shortrent.operator.model.bean.base.BaseRequest;

/**
 * 查询房屋及其订单 (/APP/hoperators/getHouseOrders) 的参数, 以 JSON 发送
 */
public class GetHouseOrdersRequest extends BaseRequest {

    public long storesId;
    public String hoperatorId;
    /**
     * 开始日期 yyyy-MM-dd
     */
    public String ksrq;
    /**
     * 结束日期 yyyy-MM-dd
     */
    public String jsrq;
    public int fwrzzt;
}
