package com.bravira.shortrent.operator.model.bean.store;

import java.util.List;

public class AddStoreRequest {

    /**
     * hoperatorId : 1605
     * mdmc : 门店名称
     * xzxq : 门店小区
     * xzxqmc : 门店小区名称
     * xxdz : 详细地址
     * deleteId : 0,8,6
     * stewardRequest : 管家列表
     * storeId : 1501
     */

    public long hoperatorId;
    public String mdmc;
    public String xzxq;
    public String xzxqmc;
    public String xxdz;
    /**
     * A single comma-separated string, as in 0,8,6, not a list.
     */
    public String deleteId;
    public long storeId;
    public List<Manager> stewardRequest;


}
