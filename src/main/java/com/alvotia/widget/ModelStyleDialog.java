/*
 * Builds and shows a bottom sheet with a grid of car model names read from a string array
 * resource, and reports the picked index to a listener. show inflates the layout and binds the
 * grid. It fills a list of CarModels whose ids follow array order and hands that list to the
 * adapter. Item clicks go to ModelItemClickListener, which calls the listener and then dismisses
 * the sheet. The view, name and model fields are overwritten on each show call, so they describe
 * only the most recently shown sheet.
 */
package com.alvotia.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotia.suso56.R;
import com.alvotia.suso56.model.CarModels;
import com.alvotia.suso56.ui.adapter.ModelsAdapter;

import java.util.ArrayList;
import java.util.List;

public class ModelStyleDialog {

    private static final int FIRST_TYPE = 1;
    private static final int SECOND_TYPE = 2;
    private ModelStyleDialog instance;
    private TextView styleItemView;
    private GridView modelsGridView;
    private String[] styleNames;
    private List<CarModels> models;
    private ModelsAdapter adapter;

    public ModelStyleDialog getInstance() {
        if(instance == null){
            instance = new ModelStyleDialog();
        }
        return instance;
    }

    /**
     * 绑定控件
     * @param view
     */
    private void bindViews(View view) {
        styleItemView = (TextView) view.findViewById(R.id.tv_style_item);
        modelsGridView = (GridView) view.findViewById(R.id.gv_models_style);
    }

    /**
     * 显示车型选择弹出框
     *
     * @param context 使用该弹出框的Activity
     * @param selectListener 车型选择回调
     * @param cancelListener 取消监听回调
     * @return Dialog
     */
    public Dialog show(Context context, ModelSelectListener selectListener,
                       DialogInterface.OnCancelListener cancelListener) {
        // The dialog is final so the anonymous click handler below can capture it and dismiss it
        // after a pick.
        final Dialog dlg = new Dialog(context, R.style.ActionSheet);
        final ModelSelectListener listener = selectListener;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.models_style_layout, null);
        bindViews(layout);

        initModels(context);
        setupAdapter(context);
        modelsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A fresh listener per click carries the clicked position. The position equals the
                // CarModels id and the index into the string array, so position 2 means the third
                // name.
                new ModelItemClickListener(position, listener, dlg).onClick(view);
            }
        });

        // A minimum width far wider than any screen makes the layout stretch across the whole
        // window width.
        final int cFullFillWidth = 10000;
        layout.setMinimumWidth(cFullFillWidth);

        Window w = dlg.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        // Bottom gravity with a negative vertical offset keeps the window against the bottom edge
        // of the screen.
        final int cMakeBottom = -1000;
        lp.y = cMakeBottom;
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        // Touches outside do not close the sheet. The back key can still cancel it, and that is
        // when cancelListener fires.
        dlg.setCanceledOnTouchOutside(false);

        if (cancelListener != null){
            dlg.setOnCancelListener(cancelListener);
        }

        dlg.setContentView(layout);
        dlg.show();

        return dlg;
    }

    /**
     * 初始化车型列表
     * @param context
     */
    private void initModels(Context context) {
        styleNames = context.getResources().getStringArray(R.array.models_style);
        models = new ArrayList<>();

        // Each name becomes a CarModels with its array index as id, so ids run from 0 to length-1
        // with no gaps. An empty array gives an empty grid.
        for (int i = 0; i < styleNames.length; i++) {
            CarModels models1 = new CarModels();
            models1.setId(i);
            models1.setName(styleNames[i]);
            models.add(models1);
        }
    }

    /**
     * 设置车型适配器
     * @param context
     */
    private void setupAdapter(Context context) {
        adapter = new ModelsAdapter(context, models);
        modelsGridView.setAdapter(adapter);
    }

    public static interface ModelSelectListener{
        /**
         * 选择某个车型
         * @param position
         */
        void onModelSelected(int position);
    }

    /**
     * Calls the listener with the stored position first and dismisses the dialog after. Either may
     * be null and is then skipped.
     */
    public static class ModelItemClickListener implements View.OnClickListener{

        private int position;
        private ModelSelectListener listener;
        private Dialog dialog;

        public ModelItemClickListener(int position, ModelSelectListener listener, Dialog dialog) {
            this.position = position;
            this.listener = listener;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            if (listener != null){
                listener.onModelSelected(position);
            }
            if (dialog != null){
                dialog.dismiss();
            }
        }
    }
}
