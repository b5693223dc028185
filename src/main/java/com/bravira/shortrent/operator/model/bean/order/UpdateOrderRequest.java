/*
 * Holds the fields sent to change an order, with its tenants nested as a list of TenantsRequest.
 * It adds them to what BaseRequest carries and defines no methods.
 */
package com.bravira.shortrent.operator.model.bean.order;

import com.bravira.shortrent.operator.model.bean.base.BaseRequest;

import java.util.List;

public class UpdateOrderRequest extends BaseRequest{

    public  String ldsj; //离店时间

    public  String xzxq; //小区

    public  String fwdz;

    public  String fh;

    public long orderId; //订单id

    public long storesId; //门店

    public long hoperatorId; //房东ID

    public String houseId; //房

    public String rzsj;

    public List<TenantsRequest> tenantsRequest;//租客/租客集合

}
