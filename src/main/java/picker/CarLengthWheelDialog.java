package picker;

import android.app.Activity;
import android.app.Dialog;

import com.alvotia.suso56.ui.adapter.WheelArrayAdapter;

import java.util.Arrays;

/**
 * 车长选择：一个滚轮列出车长，确定后把选中的一项交给监听器
 */
public class CarLengthWheelDialog<T> {

    /**
     * Builds the dialog; the caller shows it. Items are shown as WheelArrayAdapter gives their
     * text (Strings as they are).
     */
    public <E extends T> Dialog build(Activity activity, E[] items, final CarLengthSelectListener<E> listener) {
        final WheelArrayAdapter<E> adapter = new WheelArrayAdapter<E>(activity, Arrays.asList(items), 0, 18, 14);
        WheelPicker picker = new WheelPicker(activity, 1, new WheelPicker.ConfirmAction() {
            @Override
            public void onConfirm(int[] values) {
                if (adapter.getItemsCount() > 0) {
                    listener.onSelected(adapter.itemAt(values[0]));
                }
            }
        });
        String[] texts = new String[adapter.getItemsCount()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = WheelPicker.text(adapter.getItemText(i));
        }
        WheelPicker.setTexts(picker.wheels[0], texts);
        return picker.dialog;
    }

    public interface CarLengthSelectListener<T> {
        void onSelected(T data);
    }
}
