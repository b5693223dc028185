// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView): one to three
// linked columns of items; 确定 reports the chosen indexes.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    int option1;
    int option2;
    int option3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        option1 = option2 = option3 = 0;
    }

    @Override
    protected android.view.View createWheels() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        Wheel wheel1 = addWheel(row);
        Wheel wheel2 = options2Items != null ? addWheel(row) : null;
        Wheel wheel3 = options3Items != null ? addWheel(row) : null;
        fill(wheel1, options1Items, option1);
        refill(wheel2, wheel3);
        wheel1.setOnIndexChangedListener(newVal -> {
            option1 = newVal;
            option2 = option3 = 0;
            refill(wheel2, wheel3);
        });
        if (wheel2 != null) {
            wheel2.setOnIndexChangedListener(newVal -> {
                option2 = newVal;
                option3 = 0;
                refill(null, wheel3);
            });
        }
        if (wheel3 != null) {
            wheel3.setOnIndexChangedListener(newVal -> option3 = newVal);
        }
        return row;
    }

    private void refill(Wheel wheel2, Wheel wheel3) {
        if (wheel2 != null) {
            fill(wheel2, pick(options2Items, option1), option2);
        }
        if (wheel3 != null) {
            List<List<T>> third = pick(options3Items, option1);
            fill(wheel3, pick(third, option2), option3);
        }
    }

    private static <E> E pick(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private void fill(Wheel wheel, List<T> items, int selected) {
        int size = items == null ? 0 : items.size();
        String[] texts = new String[size];
        for (int i = 0; i < size; i++) {
            texts[i] = text(items.get(i));
        }
        wheel.setItems(texts, selected);
    }

    private static String text(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    @Override
    protected void returnData() {
        if (listener != null) {
            listener.onOptionsSelect(option1, option2, option3, clickView);
        }
    }
}
