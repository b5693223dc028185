/*
 * Holds the same fields as AddStoreRequest, including deleteId and a Manager list, and has no
 * behaviour of its own.
 */
package com.bravira.shortrent.operator.model.bean.store;

import java.util.List;

public class UpdateStoreRequest {


    public long hoperatorId;
    public long storeId;
    public String mdmc;
    public String xzxq;
    public String xzxqmc;
    public String xxdz;
    public String deleteId;

    public List<Manager> stewardRequest;

}
