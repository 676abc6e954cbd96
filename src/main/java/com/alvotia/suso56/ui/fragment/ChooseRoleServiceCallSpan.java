/*
 * Clickable text span on the role screen that opens an action sheet of the phone_num numbers.
 * ChooseRoleDialListener dials the chosen entry and reaches the fragment through this span.
 */
package com.alvotia.suso56.ui.fragment;

import android.text.style.ClickableSpan;
import android.view.View;

import com.alvotia.suso56.R;
import com.alvotia.widget.ActionSheet;

class ChooseRoleServiceCallSpan extends ClickableSpan {

    final ChooseRoleFragment fragment;

    ChooseRoleServiceCallSpan(ChooseRoleFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view){
        ActionSheet.show(fragment.getActivity(), fragment.getActivity().getResources().getStringArray(R.array.phone_num),new ChooseRoleDialListener(this),null);
    }
}
