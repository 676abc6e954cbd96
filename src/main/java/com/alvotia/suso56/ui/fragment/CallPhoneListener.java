/*
 * Action-sheet choice handler that dials a phone number. The chosen button index selects an entry
 * of the phone_num string array, which becomes a tel: URI for a call Intent.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.net.Uri;

import com.alvotia.suso56.R;
import com.alvotia.widget.ActionSheet;

class CallPhoneListener implements ActionSheet.ChoiceListener {

    final MsgLoginFragment fragment;

    CallPhoneListener(MsgLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChoice(int whichButton) {
        // whichButton must be a valid index into phone_num, or the array lookup throws; the
        // fragment must also still be attached for getActivity() to return the resources.
        Intent intent = new Intent("android.intent.action.CALL",
                Uri.parse("tel:"
                        + fragment.getActivity().getResources()
                        .getStringArray(R.array.phone_num)[whichButton]));
        fragment.startActivity(intent);
    }

}
