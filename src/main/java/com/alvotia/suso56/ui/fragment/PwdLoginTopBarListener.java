/*
 * Routes top-bar taps for PwdLoginFragment. The left button does nothing, the right button
 * finishes the fragment without a result, and tapping the bar itself opens RegisterActivity while
 * leaving the login screen open.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.alvotia.suso56.ui.RegisterActivity;
import com.alvotia.view.TopBar;

class PwdLoginTopBarListener
    implements TopBar.OnTopBarListener
{

    PwdLoginTopBarListener(PwdLoginFragment pwdLoginFragment)
    {
        this.pwdLoginFragment = pwdLoginFragment;
    }

    @Override
    public void onLeftClick(View view)
    {
    }

    @Override
    public void onRightClick(View view)
    {
        pwdLoginFragment.finishWithoutResult();
    }

    @Override
    public void onRootClick(View view)
    {
        Intent intent = new Intent(pwdLoginFragment.getActivity(), RegisterActivity.class);
        pwdLoginFragment.startActivity(intent);
    }

    final PwdLoginFragment pwdLoginFragment;
}
