package picker;

import android.app.Activity;
import android.app.Dialog;

import com.alvotia.suso56.ui.adapter.WheelArrayAdapter;

import java.util.Arrays;

/**
 * 车型选择：一个滚轮列出车型名称，确定后把选中的车型交给监听器
 */
public class CarModelWheelDialog<T> {

    /**
     * Builds the dialog; the caller shows it. Items are shown as WheelArrayAdapter gives their
     * text (a CarModels by its name).
     */
    public <E extends T> Dialog build(Activity activity, E[] items, final CarModelSelectListener<E> listener) {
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

    public interface CarModelSelectListener<T> {
        void onSelected(T data);
    }
}
