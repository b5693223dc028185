/*
 * Holds houseId as a String, orderId as a long and the ksrq and jsrq strings; it does not extend
 * BaseRequest.
 */
package com.bravira.shortrent.operator.model.bean.order;

public class CheckHousingRequest {
    public String houseId;
    public long orderId;

    public String ksrq;
    public String jsrq;
}
