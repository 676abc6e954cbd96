/*
 * Top bar handler for ShipperSubmitInfoFragment. The right button finishes with an empty result,
 * and the left button does nothing. A click on the bar itself opens a confirm dialog whose OK
 * button goes to SubmitInfoConfirmDialogListener.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.alvotia.view.TopBar;
import com.alvotia.widget.CustomDialog;

class SubmitInfoTopBarListener implements TopBar.OnTopBarListener {
    final ShipperSubmitInfoFragment fragment;

    SubmitInfoTopBarListener(ShipperSubmitInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick(View view) {

    }

    @Override
    public void onRightClick(View view) {
        fragment.finishWithResult(new Intent());
    }

    @Override
    public void onRootClick(View view) {
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(fragment.getActivity());
        builder.setTitle("提示");
        builder.setMessage("确定提交个人资料么？");

        // Passing this lets the dialog listener reach the fragment through this object's fragment
        // field.
        builder.setPositiveButton("确定", new SubmitInfoConfirmDialogListener(this));
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }
}
