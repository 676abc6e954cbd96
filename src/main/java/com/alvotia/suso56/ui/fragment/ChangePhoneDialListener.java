/*
 * Places a phone call to the number chosen from the action sheet that ChangePhoneServiceCallSpan
 * opens.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.net.Uri;

import com.alvotia.suso56.R;
import com.alvotia.widget.ActionSheet;

class ChangePhoneDialListener implements ActionSheet.ChoiceListener {

    final ChangePhoneServiceCallSpan span;

    ChangePhoneDialListener(ChangePhoneServiceCallSpan span){
        this.span=span;
    }

    @Override
    public void onChoice(int index){
        // index must be a position in the phone_num array, which is the same array the sheet was
        // filled from.
        Intent intent=new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+span.fragment.getActivity().getResources().getStringArray(R.array.phone_num)[index]));
        span.fragment.startActivity(intent);
    }
}
