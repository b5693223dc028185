/*
 * Turns a three-level picker choice of province, city and area indexes into one district string
 * and writes it into AddStoreActivity's tvDistrict. The name lists are read again through the
 * activity's static accessors on every selection.
 */
package app.listeners;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.bravira.shortrent.operator.ui.activity.store.AddStoreActivity;

public class AddStoreAddressPickerListener implements OnOptionsSelectListener {
    public final AddStoreActivity activity;

    public AddStoreAddressPickerListener(AddStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int option3, View view) {
        // Area stays empty unless the nested area list holds entries for both the chosen province
        // and the chosen city.
        String area = "";
        String province;
        // With no provinces loaded, the province part falls back to an empty string instead of
        // indexing into an empty list.
        if (AddStoreActivity.getProvinceList(activity).size() > 0) {
            province = AddStoreActivity.getProvinceList(activity).get(option1).getPickerViewText();
        } else {
            province = "";
        }

        String city;
        if (AddStoreActivity.getCityNames(activity).size() > 0 && AddStoreActivity.getCityNames(activity).get(option1).size() > 0) {
            city = AddStoreActivity.getCityNames(activity).get(option1).get(option2);
        } else {
            city = "";
        }

        if (AddStoreActivity.getCityNames(activity).size() > 0 && AddStoreActivity.getAreaNames(activity).get(option1).size() > 0 && AddStoreActivity.getAreaNames(activity).get(option1).get(option2).size() > 0) {
            area = AddStoreActivity.getAreaNames(activity).get(option1).get(option2).get(option3);
        }

        // A city named like its province is shown only once
        String district = province.equals(city) ? city + area : province + city + area;

        // Worked example: province "A", city "A", area "X" gives "AX". If the city is "B" instead,
        // the result is "ABX", with the parts joined without separators.
        activity.tvDistrict.setText(district);
    }
}
