package com.bravira.shortrent.operator.model.bean.store;

/**
 * Matches Manager's gjxm, lxdh, zjzl and zjhm, without glId or type.
 */
public class AddManagerRequest {

    /**
     * storesId : 1501
     * gjxm : 管家姓名
     * lxdh : 联系电话
     * zjzl : 身份证
     * zjhm : 证件号
     */

    public long storesId;
    public String gjxm;
    public String lxdh;
    public String zjzl;
    public String zjhm;

}
