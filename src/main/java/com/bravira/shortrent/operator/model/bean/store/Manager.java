package com.bravira.shortrent.operator.model.bean.store;

import java.io.Serializable;

/**
 * Must stay Serializable because Store, which is Serializable, holds a list of these.
 */
public class Manager implements Serializable{

    /**
     * glId : 0
     * gjxm : 管家姓名
     * lxdh : 联系电话
     * zjzl : 2
     * zjhm : 证件号
     */

    public long glId;
    public String gjxm;
    public String lxdh;
    public String zjzl;
    public String zjhm;
    public int type;//0不可编辑，1可编辑
    public long storesId;
    public long managerId;//房东id


}
