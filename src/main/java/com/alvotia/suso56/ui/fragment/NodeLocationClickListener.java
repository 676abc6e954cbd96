/*
 * Click handler that dismisses the dialog and then opens QrLocationActivity from ProfileFragment,
 * passing the node text as a string array extra.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.alvotia.suso56.ui.QrLocationActivity;
import com.alvotia.widget.NormalDialog;

class NodeLocationClickListener implements View.OnClickListener
{

    NodeLocationClickListener(ProfileFragment profileFragment, NormalDialog dialog, String nodeText)
    {
        this.profileFragment = profileFragment;
        this.dialog = dialog;
        this.nodeText = nodeText;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
        // The comma split turns "a,b,c" into three elements; String.split drops trailing empty
        // strings, so "a,b," yields only two.
        String nodes[] = nodeText.split(",");
        Intent intent = new Intent(profileFragment.getActivity(), QrLocationActivity.class);
        intent.putExtra("node", nodes);
        profileFragment.startActivity(intent);
    }

    final ProfileFragment profileFragment;
    final NormalDialog dialog;
    final String nodeText;
}
