/*
 * Callback that receives an address element plus province, city and area strings.
 */
package com.bravira.form.interfaces;

import com.bravira.form.model.FormElementAddress;

public interface AddressCallBack {
    void callbackAddressReturn(FormElementAddress element, String province, String city, String area);
}
