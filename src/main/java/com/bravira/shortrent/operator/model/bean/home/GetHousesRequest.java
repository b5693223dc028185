package com.bravira.shortrent.operator.model.bean.home;

/**
 * 查询门店房屋 (/APP/hoperators/getHouses) 的参数, 以表单发送
 */
public class GetHousesRequest {

    public long storesId;
    public String hoperatorId;
    /**
     * 房屋入住状态, 0 为全部
     */
    public int fwrzzt;
}
