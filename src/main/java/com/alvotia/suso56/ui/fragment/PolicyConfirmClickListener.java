/*
 * Confirms the packaging-type picker in AddPolicyFragment. It copies the chosen bagType into
 * bagTypeText once a choice exists.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.widget.OptionPickerDialog;

class PolicyConfirmClickListener implements OptionPickerDialog.OptionConfirmListener {
            final AddPolicyFragment fragment;
            final OptionPickerDialog dialog;
            PolicyConfirmClickListener(AddPolicyFragment fragment, OptionPickerDialog dialog) {
                this.fragment = fragment;
                this.dialog = dialog;
            }

            @Override
            public void onClick(View view) {
                // An index of -1 means nothing was picked. In that case the dialog stays open and
                // only a toast appears, so the label is written only after a real choice.
                if (fragment.bagTypeIndex == -1) {
                    AppBaseActivity.showToast("您尚未选择包装方式");
                } else {
                    dialog.dismiss();
                    fragment.bagTypeText.setText(fragment.bagType);
                }
            }
        }
