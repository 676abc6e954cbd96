/*
 * Builds a bottom-sheet dialog with a cancel/confirm bar over one to three NumberPicker wheels,
 * and supplies static helpers that fill those wheels. The constructor lays out the sheet and
 * creates empty wheels; callers then fill each wheel with setTexts before showing the dialog.
 * Model objects become wheel texts through nameOf/namesOf, and childrenOf walks a region one level
 * down to get the next wheel's items. On confirm, the wheels' selected indexes reach the
 * ConfirmAction, and the caller maps them back to its own arrays. single() combines these steps
 * for a one-wheel list that reports the chosen item.
 */
package picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alvotia.suso56.model.Area;
import com.alvotia.suso56.model.BankCard;
import com.alvotia.suso56.model.City;
import com.alvotia.suso56.model.JuheProvince;
import com.alvotia.suso56.model.Province;
import com.alvotia.suso56.ui.adapter.WheelArrayAdapter;

import java.util.Arrays;

/**
 * The one shape of the app's wheel dialogs: a sheet at the bottom of the screen with "取消" and
 * "确定" above one to three wheels side by side. Confirm closes the sheet and then runs the
 * dialog's own action; cancel and the back key only close it.
 */
final class WheelPicker {

    /**
     * The caller shows this dialog; both bar buttons and the back key only dismiss it.
     */
    final Dialog dialog;
    /**
     * Assigned after the confirm listener is created, but the listener reads it only on a click,
     * when it is already set; its length is wheelCount.
     */
    final NumberPicker[] wheels;

    WheelPicker(Activity activity, int wheelCount, final ConfirmAction onConfirm) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setMinimumWidth(10000);

        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = button(activity, "取消", 0xFF666666);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView confirm = button(activity, "确定", 0xFFEE6716);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the sheet is closed even if the action throws.
                dialog.dismiss();
                // The values are indexes into each wheel's texts, not the texts themselves; a
                // wheel filled from an empty list still reports 0, so the action must check its
                // own list's length.
                int[] values = new int[wheels.length];
                for (int i = 0; i < wheels.length; i++) {
                    values[i] = wheels[i].getValue();
                }
                onConfirm.onConfirm(values);
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A zero-width spacer with weight 1 takes all remaining width, which pushes cancel to the
        // left edge and confirm to the right.
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1.0f));
        bar.addView(confirm, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheelRow = new LinearLayout(activity);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        wheels = new NumberPicker[wheelCount];
        for (int i = 0; i < wheelCount; i++) {
            wheels[i] = new NumberPicker(activity);
            // Blocking descendant focus keeps the wheel's inner text field from taking focus, so
            // the keyboard never opens and values change only by scrolling.
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // Width 0 with weight 1 gives each wheel an equal share of the row; for example, three
            // wheels each take a third.
            wheelRow.addView(wheels[i], new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        }
        root.addView(wheelRow, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // With bottom gravity and a match-parent, wrap-content layout, the window sits on the
        // bottom edge and is only as tall as the bar plus the wheels.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView button(Activity activity, String text, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Converts 14 dp to pixels for the screen's density; the cast truncates, so at density 1.5
        // the result is 21 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                activity.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /**
     * Shows these texts on the wheel and selects the first. An empty list shows one blank entry,
     * so the wheel's value is 0 but names nothing.
     */
    static void setTexts(NumberPicker wheel, String[] texts) {
        // Without this, an empty list would set the max value to -1, below the min of 0.
        if (texts.length == 0) {
            texts = new String[]{""};
        }
        // The old texts must go before the range shrinks below their count.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        // Always resets the selection to the first entry, whatever was selected before the refill.
        wheel.setValue(0);
        // Scrolling stops at the first and last entries instead of wrapping around.
        wheel.setWrapSelectorWheel(false);
    }

    /**
     * The text a wheel shows for a model: a region by its name, a bank card by its bank and the
     * last four digits of its number; anything else as String.valueOf gives it.
     */
    static String nameOf(Object item) {
        if (item instanceof Province) {
            return text(((Province) item).getProvince_name());
        } else if (item instanceof City) {
            return text(((City) item).getCity_name());
        } else if (item instanceof Area) {
            return text(((Area) item).getArea_name());
        } else if (item instanceof JuheProvince) {
            return text(((JuheProvince) item).getProvince());
        } else if (item instanceof JuheProvince.City) {
            return text(((JuheProvince.City) item).getCity_name());
        } else if (item instanceof BankCard) {
            BankCard card = (BankCard) item;
            String number = text(card.getCard_number());
            // Keeps only the last four characters when there are more: a bank "B" with number
            // "1234567890" shows "B(7890)"; a null number shows "B()".
            String tail = number.length() > 4 ? number.substring(number.length() - 4) : number;
            return text(card.getBank()) + "(" + tail + ")";
        }
        // A null item gives the text "null".
        return String.valueOf(item);
    }

    /**
     * The result keeps the items' order and length, so wheel index i maps back to items[i].
     */
    static String[] namesOf(Object[] items) {
        String[] names = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            names[i] = nameOf(items[i]);
        }
        return names;
    }

    /**
     * The next level down: a province's cities, a city's areas. Null children count as none.
     */
    static Object[] childrenOf(Object item) {
        // Area, JuheProvince.City and every other type fall through here and have no children.
        Object[] children = null;
        if (item instanceof Province) {
            children = ((Province) item).getChild();
        } else if (item instanceof City) {
            children = ((City) item).getChild();
        } else if (item instanceof JuheProvince) {
            children = ((JuheProvince) item).getCitys();
        }
        // Returning an empty array instead of null lets callers pass the result straight to
        // namesOf and setTexts, which then shows one blank entry.
        return children == null ? new Object[0] : children;
    }

    static String text(CharSequence text) {
        return text == null ? "" : text.toString();
    }

    /**
     * One wheel listing the items as WheelArrayAdapter shows them (Strings as they are, a
     * CarModels by its name); confirm hands the chosen item on. The caller shows the dialog.
     */
    static <E> Dialog single(Activity activity, E[] items, final Chosen<E> chosen) {
        // The adapter is used only for its count, its texts and itemAt; the wheel itself is a
        // plain NumberPicker filled with those texts.
        final WheelArrayAdapter<E> adapter = new WheelArrayAdapter<E>(activity, Arrays.asList(items), 0, 18, 14);
        WheelPicker picker = new WheelPicker(activity, 1, new ConfirmAction() {
            @Override
            public void onConfirm(int[] values) {
                // With no items, the wheel shows one blank entry at index 0 that stands for no
                // item, so nothing is reported.
                if (adapter.getItemsCount() > 0) {
                    chosen.onChosen(adapter.itemAt(values[0]));
                }
            }
        });
        String[] texts = new String[adapter.getItemsCount()];
        for (int i = 0; i < texts.length; i++) {
            // A null text from the adapter becomes "" so setTexts gets no null entries.
            texts[i] = text(adapter.getItemText(i));
        }
        setTexts(picker.wheels[0], texts);
        return picker.dialog;
    }

    /**
     * Receives the item itself, not its index.
     */
    interface Chosen<E> {
        void onChosen(E item);
    }

    /**
     * Gets the index shown on each wheel, from left to right.
     */
    interface ConfirmAction {
        void onConfirm(int[] values);
    }
}
