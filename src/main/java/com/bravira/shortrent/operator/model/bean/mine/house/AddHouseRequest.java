/*
 * Extends BaseRequest with fwlx, hoperatorId, storesId, xxdz and xzxq, plus an fh array that can
 * carry several values in one request.
 */
package com.bravira.shortrent.operator.model.bean.mine.house;

import com.bravira.shortrent.operator.model.bean.base.BaseRequest;

public class AddHouseRequest extends BaseRequest {

    public int fwlx;
    public long hoperatorId;
    public long storesId;
    public String xxdz;
    public String xzxq;
    public String[] fh;


}
