/*
 * Routes top-bar taps for RegisterFragment. The left button does nothing, the right button
 * finishes it without a result, and tapping the bar opens LoginActivity and then finishes the
 * registration screen.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.alvotia.suso56.ui.LoginActivity;
import com.alvotia.view.TopBar;

class RegisterTopBarListener
    implements TopBar.OnTopBarListener
{

    RegisterTopBarListener(RegisterFragment registerFragment)
    {
        this.registerFragment = registerFragment;
    }

    @Override
    public void onLeftClick(View view)
    {
    }

    @Override
    public void onRightClick(View view)
    {
        registerFragment.finishWithoutResult();
    }

    @Override
    public void onRootClick(View view)
    {
        Intent intent = new Intent(registerFragment.getActivity(), LoginActivity.class);
        registerFragment.startActivity(intent);
        // Unlike the login screen's top bar, this one closes its own screen after starting the
        // other one.
        registerFragment.finishWithoutResult();
    }

    final RegisterFragment registerFragment;
}
