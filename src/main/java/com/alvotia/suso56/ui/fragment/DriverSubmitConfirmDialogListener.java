/*
 * Validates the profile form of DriverSubmitInfoFragment and submits it through submitInfo; the
 * fragment is reached through the DriverSubmitTopBarListener that opened the confirm dialog. The
 * checks run in order and stop at the first failure with a toast: plate number, car length, car
 * model, then the optional load. The load must parse as a number no greater than 999.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.alvotia.base.AppBaseActivity;

class DriverSubmitConfirmDialogListener
    implements DialogInterface.OnClickListener
{
    final DriverSubmitTopBarListener parent;

    DriverSubmitConfirmDialogListener(DriverSubmitTopBarListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        if(TextUtils.isEmpty(parent.fragment.plateNumInput.getText().toString()))
        {
            AppBaseActivity.showToast("\u8BF7\u8F93\u5165\u8F66\u724C\u53F7\uFF01");
            return;
        }
        if(TextUtils.isEmpty(parent.fragment.carLengthView.getText().toString()))
        {
            AppBaseActivity.showToast("\u8BF7\u8F93\u5165\u8F66\u957F\uFF01");
            return;
        }
        if(TextUtils.isEmpty(parent.fragment.carModelsView.getText().toString()))
        {
            AppBaseActivity.showToast("\u8BF7\u8F93\u5165\u8F66\u578B\uFF01");
            return;
        }
        String plateNumber = parent.fragment.plateNumInput.getText().toString();
        String loadText = "";
        if(!TextUtils.isEmpty(parent.fragment.carLoadInput.getText().toString()))
        {
            loadText = parent.fragment.carLoadInput.getText().toString();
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
            // For example, 999 passes and 1000 is rejected; leaving the field empty skips both
            // checks and sends an empty load.
            if(load > 999D)
            {
                AppBaseActivity.showToast("\u8F7D\u91CD\u6700\u5927\u4E0D\u80FD\u8D85\u8FC7999\u5428");
                return;
            }
        }
        String year = parent.fragment.factoryYearView.getText().toString();
        // The car-length text is stored in picData and passed as the second submitInfo argument.
        parent.fragment.picData = parent.fragment.carLengthView.getText().toString();
        // When carModels is null, the style already stored on fragment.user is sent instead of a
        // picked model's id.
        parent.fragment.submitInfo(plateNumber, parent.fragment.picData, loadText, parent.fragment.carModels != null ? parent.fragment.carModels.getId() : parent.fragment.user.getStyle(), year);
    }
}
