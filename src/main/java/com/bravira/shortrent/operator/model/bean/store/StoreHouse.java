/*
 * Pairs one name with a list of HousesInfo, forming a single named group.
 */
package com.bravira.shortrent.operator.model.bean.store;

import com.bravira.shortrent.operator.model.bean.order.HousesInfo;

import java.util.List;

public class StoreHouse {

    public String name;    // 分组名称 门店名称

    public List<HousesInfo> housesInfos;



}
