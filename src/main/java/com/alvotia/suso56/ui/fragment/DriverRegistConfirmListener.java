/*
 * Validates the driver registration form of DriverRegistInfoFragment when the confirm dialog's
 * button is pressed and, if every check passes, hands the values to submitUserInfo. The checks run
 * in a fixed order: plate number, car length, car model, route list, then the optional load. Each
 * check stops at its first failure with a toast, so only one message shows per press and the user
 * fixes the fields one at a time.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.alvotia.base.AppBaseActivity;

class DriverRegistConfirmListener
    implements DialogInterface.OnClickListener
{
    final DriverRegistInfoFragment fragment;

    DriverRegistConfirmListener(DriverRegistInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        if(TextUtils.isEmpty(fragment.plateNumEdit.getText().toString()))
        {
            AppBaseActivity.showToast("\u8BF7\u8F93\u5165\u8F66\u724C\u53F7\uFF01");
            return;
        }
        if(TextUtils.isEmpty(fragment.carLengthText.getText().toString()))
        {
            AppBaseActivity.showToast("\u8BF7\u8F93\u5165\u8F66\u957F\uFF01");
            return;
        }
        if(TextUtils.isEmpty(fragment.carModelsText.getText().toString()))
        {
            AppBaseActivity.showToast("\u8BF7\u8F93\u5165\u8F66\u578B\uFF01");
            return;
        }
        // routes is assigned from a successful route-list response in DriverRouteListListener;
        // this only tests for null.
        if(fragment.routes == null)
        {
            AppBaseActivity.showToast("\u8BF7\u6DFB\u52A0\u81F3\u5C11\u4E00\u6761\u957F\u8DD1\u8DEF\u7EBF\uFF01");
            return;
        }
        String plateNumber = fragment.plateNumEdit.getText().toString();
        String loadText = "";
        if(!TextUtils.isEmpty(fragment.carLoadEdit.getText().toString()))
        {
            loadText = fragment.carLoadEdit.getText().toString();
            double load;
            try
            {
                load = Double.parseDouble(loadText);
            }
            catch(NumberFormatException e)
            {
                AppBaseActivity.showToast("\u8BF7\u8F93\u5165\u6B63\u786E\u7684\u8F7D\u91CD\uFF01");
                return;
            }
            // For example, 999 passes and 999.5 is rejected; an empty load skips parsing and sends
            // an empty string.
            if(load > 999D)
            {
                AppBaseActivity.showToast("\u8F7D\u91CD\u6700\u5927\u4E0D\u80FD\u8D85\u8FC7999\u5428");
                return;
            }
        }
        String year = fragment.factoryYearText.getText().toString();
        // The car-length text is stored in fragment.factoryYear and passed as the second
        // submitUserInfo argument.
        fragment.factoryYear = fragment.carLengthText.getText().toString();
        // Without a newly picked model, the style already stored on fragment.user is sent.
        fragment.submitUserInfo(plateNumber, fragment.factoryYear, loadText, fragment.selectedModel != null ? fragment.selectedModel.getId() : fragment.user.getStyle(), year);
    }
}
