/*
 * Holds one province from the address data, mapped field by field from the JSON; the province list
 * feeds FormAdapter's address dialog, which labels each province through getPickerViewText.
 */
package com.bravira.form.address;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * province.json 中的一个省：省名和下属城市（每个城市带区县列表）
 * 格式：[{"name":"省","city":[{"name":"市","area":["区",...]}]}]
 */
public class JsonBean implements IPickerViewData {

    public String name;
    public List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    /**
     * 选择器中显示的文字
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * Static nested, so a JSON parser can build it without a JsonBean instance.
     */
    public static class CityBean {

        public String name;
        public List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
