/*
 * Action-sheet choice handler that places a phone call to the number at the chosen index of the
 * R.array.phone_num resource.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.net.Uri;

import com.alvotia.suso56.R;

class RegisterCallPhoneListener
    implements com.alvotia.widget.ActionSheet.ChoiceListener
{

    RegisterCallPhoneListener(RegisterFragment registerFragment)
    {
        this.registerFragment = registerFragment;
    }

    @Override
    public void onChoice(int i)
    {
        // The index is used directly, so it must lie within the array; for choice 1 the URI is
        // "tel:" followed by the second entry. ACTION_CALL dials at once and needs the call-phone
        // permission.
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse((new StringBuilder()).append("tel:").append(registerFragment.getActivity().getResources().getStringArray(R.array.phone_num)[i]).toString()));
        registerFragment.startActivity(intent);
    }

    final RegisterFragment registerFragment;
}
