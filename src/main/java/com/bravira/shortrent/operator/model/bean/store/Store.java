/*
 * Describes one store as a serializable bean that can serve as a picker item labelled by mdmc. Two
 * Store objects count as equal when their storesId matches, whatever their other fields hold.
 */
package com.bravira.shortrent.operator.model.bean.store;

import java.io.Serializable;
import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;

public class Store implements Serializable,IPickerViewData {

    /**
     * storesId : 1501
     * hoperatorId : 1605
     * jylx : 0
     * jyrxm : 经营人姓名
     * jyrzjhm : 经营人证件号码
     * jyrlxdh : 经营人联系电话
     * mdmc : 门店名称
     * mdxxdz : 门店详细地址
     * mdbh : MDBH
     * mddzbh : MDDZBH
     * mddz : 門店定位
     * xzxq : 门店小区
     * stewardRequest : 管家列表
     */


    public long storesId;
    public String hoperatorId;
    public int jylx;
    public String jyrxm;
    public String jyrzjhm;
    public String jyrlxdh;
    public String mdmc;
    public String mdxxdz;
    public String mdbh;
    public String mddzbh;
    public String mddz;
    public String xzxq;
    public List<Manager> stewardRequest;


    @Override
    public String getPickerViewText() {
        return mdmc;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Requires the exact same class rather than using instanceof, so a subclass instance never
        // equals a Store, even with the same storesId.
        if (obj == null || Store.class != obj.getClass())
            return false;
        Store store = (Store) obj;
        return storesId == store.storesId;
    }

    @Override
    public int hashCode() {
        // Keeps only the low 32 bits of storesId. Ids 1 and 4294967297 both hash to 1 yet stay
        // unequal, which is still consistent with equals.
        return (int) storesId;
    }
}
