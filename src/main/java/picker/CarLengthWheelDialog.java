/*
 * Builds a one-wheel dialog of car lengths through WheelPicker.single; confirming hands the chosen
 * element, typed as E, to the listener's onSelected.
 */
package picker;

import android.app.Activity;
import android.app.Dialog;

/**
 * 车长选择：一个滚轮列出车长，确定后把选中的一项交给监听器
 */
public class CarLengthWheelDialog<T> {

    /**
     * Builds the dialog; the caller shows it. Items are shown as WheelArrayAdapter gives their
     * text (Strings as they are).
     */
    public <E extends T> Dialog build(Activity activity, E[] items, final CarLengthSelectListener<E> listener) {
        return WheelPicker.single(activity, items, listener::onSelected);
    }

    public interface CarLengthSelectListener<T> {
        void onSelected(T data);
    }
}
