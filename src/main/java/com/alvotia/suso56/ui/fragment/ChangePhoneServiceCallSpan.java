/*
 * Clickable text span on the change-phone screen that opens an action sheet listing the phone_num
 * numbers. ChangePhoneDialListener dials the chosen entry and reaches the fragment through this
 * span.
 */
package com.alvotia.suso56.ui.fragment;

import android.text.style.ClickableSpan;
import android.view.View;

import com.alvotia.suso56.R;
import com.alvotia.widget.ActionSheet;

class ChangePhoneServiceCallSpan extends ClickableSpan {
    final ChangePhoneFragment fragment;

    ChangePhoneServiceCallSpan(ChangePhoneFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view){
        ActionSheet.show(fragment.getActivity(), fragment.getActivity().getResources().getStringArray(R.array.phone_num),new ChangePhoneDialListener(this),null);
    }
}
