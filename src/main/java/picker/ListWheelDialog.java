/*
 * Shows a one-wheel dialog of a list's items, with their texts from WheelPicker.namesOf, and hands
 * the item at the confirmed index to the listener. The shared instance keeps no state, so any
 * caller may use it.
 */
package picker;

import android.app.Activity;
import android.app.Dialog;

import java.util.List;

/**
 * 列表选择：一个滚轮列出各项（银行卡显示银行和卡号后四位），确定后把选中的一项交给监听器
 */
public class ListWheelDialog {

    private static ListWheelDialog instance;

    private ListWheelDialog() {
    }

    public static ListWheelDialog getInstance() {
        if (instance == null) {
            instance = new ListWheelDialog();
        }
        return instance;
    }

    /**
     * Builds and shows the dialog. A null or empty list shows an empty wheel and confirm reports
     * nothing.
     */
    public Dialog show(Activity activity, final List<?> items, final ListSelectListener listener) {
        WheelPicker picker = new WheelPicker(activity, 1, new WheelPicker.ConfirmAction() {
            @Override
            public void onConfirm(int[] values) {
                // The size check skips confirm on an empty list and on an index the list no longer
                // has, since the wheel texts come from the array copied at show while confirm
                // reads the list itself.
                if (items != null && items.size() > values[0]) {
                    listener.onSelected(items.get(values[0]));
                }
            }
        });
        Object[] array = items == null ? new Object[0] : items.toArray();
        WheelPicker.setTexts(picker.wheels[0], WheelPicker.namesOf(array));
        picker.dialog.show();
        return picker.dialog;
    }

    public interface ListSelectListener {
        void onSelected(Object obj);
    }
}
