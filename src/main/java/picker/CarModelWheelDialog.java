/*
 * Builds a one-wheel dialog of car models through WheelPicker.single; confirming hands the chosen
 * element, typed as E, to the listener's onSelected.
 */
package picker;

import android.app.Activity;
import android.app.Dialog;

/**
 * 车型选择：一个滚轮列出车型名称，确定后把选中的车型交给监听器
 */
public class CarModelWheelDialog<T> {

    /**
     * Builds the dialog; the caller shows it. Items are shown as WheelArrayAdapter gives their
     * text (a CarModels by its name).
     */
    public <E extends T> Dialog build(Activity activity, E[] items, final CarModelSelectListener<E> listener) {
        return WheelPicker.single(activity, items, listener::onSelected);
    }

    public interface CarModelSelectListener<T> {
        void onSelected(T data);
    }
}
