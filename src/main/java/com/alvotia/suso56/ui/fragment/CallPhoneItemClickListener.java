/*
 * Places a phone call to the number the user picks in ProfileFragment's action sheet.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.net.Uri;

import com.alvotia.suso56.R;
import com.alvotia.widget.ActionSheet;

class CallPhoneItemClickListener implements ActionSheet.ChoiceListener {
            final ProfileFragment fragment;
            CallPhoneItemClickListener(ProfileFragment fragment) {
                this.fragment = fragment;
            }

            @Override
            public void onChoice(int i) {
                // The choice index selects an entry of R.array.phone_num, so the sheet items must
                // follow the array's order. An index past the array's end throws.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + fragment.getActivity().getResources().getStringArray(R.array.phone_num)[i]));
                fragment.startActivity(intent);
            }
        }
