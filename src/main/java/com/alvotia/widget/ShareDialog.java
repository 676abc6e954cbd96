/*
 * Shows a bottom sheet of five share targets and a cancel button from one shared instance. show
 * inflates the layout and binds the five target views. It gives each view a ShareItemClickListener
 * with a fixed code from 1 to 5 and wires the cancel button to ShareCancelClickListener. It then
 * places the window at the bottom and shows it. The view fields are overwritten on every show, so
 * they point at the most recent sheet.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotia.suso56.R;

/**
 * 分享弹出框
 *
 */
public class ShareDialog {
    /**
     * Created lazily by getInstance. The private constructor keeps other classes from making more.
     */
    private static ShareDialog instance;
    private static int sharedCount;

    private LinearLayout container;
    private TextView wxView, circleView, weiboView, qqView, qzoneView, cancelView;

    public static ShareDialog getInstance() {
        if (instance == null) {
            instance = new ShareDialog();
        }
        return instance;
    }

    /**
     * 绑定控件
     * @param view
     */
    private void bindViews(View view) {
        wxView = (TextView) view.findViewById(R.id.tv_share_wx);
        circleView = (TextView) view.findViewById(R.id.tv_share_pengyouquan);
        weiboView = (TextView) view.findViewById(R.id.tv_share_weibo);
        qqView = (TextView) view.findViewById(R.id.tv_share_qq);
        qzoneView = (TextView) view.findViewById(R.id.tv_share_qq_space);
    }

    /**
     * 点击事件
     * @param listener
     * @param dialog
     */
    private void setupClicks(ShareItemListener listener, Dialog dialog) {
        // Codes follow the binding order, from 1 for the first view bound up to 5 for the last.
        // The listener receives this code, not a grid position.
        wxView.setOnClickListener(new ShareItemClickListener(1, listener, dialog));
        circleView.setOnClickListener(new ShareItemClickListener(2, listener, dialog));
        weiboView.setOnClickListener(new ShareItemClickListener(3, listener, dialog));
        qqView.setOnClickListener(new ShareItemClickListener(4, listener, dialog));
        qzoneView.setOnClickListener(new ShareItemClickListener(5, listener, dialog));
    }

    private ShareDialog() {
    }

    public Dialog show(final Context context,
                       ShareItemListener shareListener, DialogInterface.OnCancelListener cancelListener) {
        final Dialog dlg = new Dialog(context, R.style.ActionSheet);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.share_action_sheet, null);

        // A minimum width larger than any screen makes the sheet span the window width.
        final int cFullFillWidth = 10000;
        layout.setMinimumWidth(cFullFillWidth);

        bindViews(layout);
        setupClicks(shareListener, dlg);

        TextView cancel = (TextView) layout.findViewById(R.id.cancel);
        // The cancel button closes the sheet through cancel(), so cancelListener runs. A share
        // pick instead dismisses without calling it.
        cancel.setOnClickListener(new ShareCancelClickListener(this, cancelListener, dlg));

        Window w = dlg.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        final int cMakeBottom = -1000;
        lp.y = cMakeBottom;
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        // Outside taps do not close the sheet, but the back key still cancels it.
        dlg.setCanceledOnTouchOutside(false);

        if (cancelListener != null){
            dlg.setOnCancelListener(cancelListener);
        }


        dlg.setContentView(layout);
        dlg.show();

        return dlg;
    }



    public static interface ShareItemListener{
        void onShareItemClick(int position);
    }

    /**
     * Calls the listener with the code before dismissing. A null listener or dialog is skipped.
     */
    public static class ShareItemClickListener implements View.OnClickListener{

        private int position;
        private ShareItemListener listener;
        private Dialog dialog;

        public ShareItemClickListener(int position, ShareItemListener listener, Dialog dialog) {
            this.position = position;
            this.listener = listener;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            if (listener != null){
                listener.onShareItemClick(position);
            }
            if (dialog != null){
                dialog.dismiss();
            }
        }
    }

}
