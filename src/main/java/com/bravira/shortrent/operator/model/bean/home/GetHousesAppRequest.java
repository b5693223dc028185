/*
 * Parameters for listing an operator's houses; the only value is hoperatorId, set through its
 * public field or setter.
 */
package com.bravira.shortrent.operator.model.bean.home;

/**
 * 查询经营人全部房屋及住客 (/APP/hoperators/getHousesApp) 的参数
 */
public class GetHousesAppRequest {

    public String hoperatorId;

    public String getHoperatorId() {
        return hoperatorId;
    }

    public void setHoperatorId(String hoperatorId) {
        this.hoperatorId = hoperatorId;
    }
}
