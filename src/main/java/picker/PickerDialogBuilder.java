/*
 * Builds a three-wheel dialog over items, each item's children and each child's children. Changing
 * the first wheel refills the middle with that item's children through fillMiddle, which also
 * refills the last wheel with the first child's children. Changing the middle wheel refills the
 * last with the children of the chosen child, found again from the first wheel's value. Confirming
 * reports the chosen item with all three indexes, unless there are no items.
 */
package picker;

import android.app.Activity;
import android.app.Dialog;
import android.widget.NumberPicker;

/**
 * 省市区三级选择：三个滚轮，左边换省时中间列出它的市，中间换市时右边列出它的区；
 * 确定后交给监听器选中的省和三个滚轮的序号
 */
public class PickerDialogBuilder<T> {

    /**
     * Builds the dialog; the caller shows it. Each item's cities and their areas fill the other
     * two wheels.
     */
    public <E extends T> Dialog create(Activity activity, final E[] items, final OnPickListener<E> listener) {
        WheelPicker picker = new WheelPicker(activity, 3, new WheelPicker.ConfirmAction() {
            @Override
            public void onConfirm(int[] values) {
                if (items.length > 0) {
                    listener.onPicked(items[values[0]], values[0], values[1], values[2]);
                }
            }
        });
        final NumberPicker startWheel = picker.wheels[0];
        final NumberPicker middleWheel = picker.wheels[1];
        final NumberPicker endWheel = picker.wheels[2];
        WheelPicker.setTexts(startWheel, WheelPicker.namesOf(items));
        startWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker wheel, int oldVal, int newVal) {
                fillMiddle(items, newVal, middleWheel, endWheel);
            }
        });
        middleWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker wheel, int oldVal, int newVal) {
                fillEnd(items, startWheel.getValue(), newVal, endWheel);
            }
        });
        // Fills both lower wheels for item 0 before the dialog is returned; with no items both
        // stay empty.
        fillMiddle(items, 0, middleWheel, endWheel);
        return picker.dialog;
    }

    private static void fillMiddle(Object[] items, int start, NumberPicker middleWheel, NumberPicker endWheel) {
        Object[] middles = items.length > start ? WheelPicker.childrenOf(items[start]) : new Object[0];
        WheelPicker.setTexts(middleWheel, WheelPicker.namesOf(middles));
        // The middle wheel's list is new, so the last wheel follows its first entry: choosing item
        // 2 shows item 2's children and the children of its child 0.
        fillEnd(items, start, 0, endWheel);
    }

    private static void fillEnd(Object[] items, int start, int middle, NumberPicker endWheel) {
        // Each step falls back to an empty array when the index is past the end, so an item
        // without children empties both lower wheels.
        Object[] middles = items.length > start ? WheelPicker.childrenOf(items[start]) : new Object[0];
        Object[] ends = middles.length > middle ? WheelPicker.childrenOf(middles[middle]) : new Object[0];
        WheelPicker.setTexts(endWheel, WheelPicker.namesOf(ends));
    }

    public interface OnPickListener<T> {
        void onPicked(T item, int startIndex, int middleIndex, int endIndex);
    }
}
