/*
 * Completes a password login. The reply is cast and checked. On success, the User is adjusted and
 * cached, the typed phone and password are written to the fragment's userPrefs, MainActivity is
 * started and the fragment finishes. On failure, a toast shows the server reason or a fixed
 * fallback.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.MainActivity;

import app.cache.UserCache;
import app.common.ApiUrls;

class PwdLoginSubmitListener
    implements Response.Listener
{

    PwdLoginSubmitListener(PwdLoginFragment pwdLoginFragment)
    {
        this.pwdLoginFragment = pwdLoginFragment;
    }

    @Override
    public void onResponse(Object obj)
    {
        handleLoginSubmitResponse((BaseServerResponse)obj);
    }

    public void handleLoginSubmitResponse(BaseServerResponse<User> response)
    {
        // The indicator is hidden before branching, so both outcomes clear it.
        pwdLoginFragment.hideLoading();
        if(response != null && response.isSuccess())
        {
            User user = response.result;
            // The head picture URL goes through ApiUrls.ensureHttpUrl before caching, so the
            // cached User holds the adjusted form.
            user.setHead_pic(ApiUrls.ensureHttpUrl(user.getHead_pic()));
            if(user.getBusiness_card() != null)
                user.setBusiness_card(user.getBusiness_card());
            UserCache.loadItems().saveUser(user);
            SharedPreferences.Editor editor = pwdLoginFragment.userPrefs.edit();
            // The key names are spelled as they stand and must match wherever these preferences
            // are read back.
            editor.putString("remenber_phone", pwdLoginFragment.phoneEdit.getText().toString());
            editor.putString("remenber_pass", pwdLoginFragment.passwordEdit.getText().toString());
            // commit writes synchronously and returns only once the values are stored, so they are
            // saved before the screen switch below.
            editor.commit();
            Intent intent = new Intent(pwdLoginFragment.getActivity(), MainActivity.class);
            pwdLoginFragment.startActivity(intent);
            // MainActivity is started before the fragment finishes, while its activity still
            // exists to launch from.
            pwdLoginFragment.finishWithoutResult();
        } else
        {
            String s;
            if(response != null)
                s = response.reason;
            else
                s = "\u8BF7\u6C42\u5931\u8D25";
            AppBaseActivity.showToast(s);
        }
    }

    final PwdLoginFragment pwdLoginFragment;
}
