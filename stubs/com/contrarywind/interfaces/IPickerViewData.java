// Stand-in for Android-PickerView's wheel library (com.contrarywind): an item that names its own
// picker text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
