/*
 * Top-bar handler for DriverSubmitInfomationFragment. The right button closes the fragment with an
 * empty result Intent, and the left button does nothing. A click on the bar's root opens a
 * confirmation dialog whose positive button runs SubmitConfirmClickListener.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.alvotia.view.TopBar;
import com.alvotia.widget.CustomDialog;

class SubmitInfomationTopBarListener implements TopBar.OnTopBarListener {

    final DriverSubmitInfomationFragment fragment;

    SubmitInfomationTopBarListener(DriverSubmitInfomationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
        fragment.finishWithResult(new Intent());
    }

    @Override
    public void onRootClick(View v) {
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(fragment.getActivity());
        builder.setTitle("提示");
        builder.setMessage("确定提交个人资料么？");
        // The confirm handler reaches the fragment through this listener's fragment field.
        builder.setPositiveButton("确定", new SubmitConfirmClickListener(this));
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }
}
