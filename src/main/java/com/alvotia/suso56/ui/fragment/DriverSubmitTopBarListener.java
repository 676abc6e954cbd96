/*
 * Handles DriverSubmitInfoFragment's top bar. The left button does nothing and the right one calls
 * goBack. A click on the bar itself opens a confirm dialog whose positive button runs the
 * validation and submit in DriverSubmitConfirmDialogListener.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.alvotia.view.TopBar;
import com.alvotia.widget.CustomDialog;

class DriverSubmitTopBarListener
    implements TopBar.OnTopBarListener
{
    final DriverSubmitInfoFragment fragment;

    DriverSubmitTopBarListener(DriverSubmitInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick(View view)
    {
    }

    @Override
    public void onRightClick(View view)
    {
        fragment.goBack();
    }

    @Override
    public void onRootClick(View view)
    {
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(fragment.getActivity());
        builder.setTitle("\u63D0\u793A");
        builder.setMessage("\u786E\u5B9A\u63D0\u4EA4\u4E2A\u4EBA\u8D44\u6599\u4E48\uFF1F");
        // The dialog listener receives this object and reaches the fragment through it.
        builder.setPositiveButton("\u786E\u5B9A", new DriverSubmitConfirmDialogListener(this));
        // The negative button gets a null listener, so no code from this class runs on cancel.
        builder.setNegativeButton("\u53D6\u6D88", null);
        builder.create().show();
    }
}
