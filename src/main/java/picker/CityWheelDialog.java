/*
 * Builds a two-wheel province and city dialog. The first wheel shows the provinces' names, and
 * whenever it changes the second is refilled with the names of that province's children.
 * Confirming reports the province at the first wheel's index along with both indexes.
 */
package picker;

import android.app.Activity;
import android.app.Dialog;
import android.widget.NumberPicker;

/**
 * 省市两级选择：左边换省时右边列出它的城市；确定后交给监听器选中的省和两个滚轮的序号
 */
public class CityWheelDialog<T> {

    /**
     * Builds the dialog; the caller shows it.
     */
    public <E extends T> Dialog createDialog(Activity activity, final E[] provinces, final OnPickListener<E> listener) {
        WheelPicker picker = new WheelPicker(activity, 2, new WheelPicker.ConfirmAction() {
            @Override
            public void onConfirm(int[] values) {
                // With no provinces, confirming reports nothing.
                if (provinces.length > 0) {
                    listener.onPicked(provinces[values[0]], values[0], values[1]);
                }
            }
        });
        final NumberPicker cityWheel = picker.wheels[1];
        WheelPicker.setTexts(picker.wheels[0], WheelPicker.namesOf(provinces));
        picker.wheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker wheel, int oldVal, int newVal) {
                WheelPicker.setTexts(cityWheel, WheelPicker.namesOf(WheelPicker.childrenOf(provinces[newVal])));
            }
        });
        // The city wheel starts with the first province's children, or empty when there are no
        // provinces.
        Object[] cities = provinces.length > 0 ? WheelPicker.childrenOf(provinces[0]) : new Object[0];
        WheelPicker.setTexts(cityWheel, WheelPicker.namesOf(cities));
        return picker.dialog;
    }

    public interface OnPickListener<T> {
        void onPicked(T province, int provinceIndex, int cityIndex);
    }
}
