/*
 * Shows the network error of a main-screen request. Unlike the other error listeners, it hides no
 * loading indicator.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class MainErrorListener implements Response.ErrorListener{
    final MainFragment fragment;

    MainErrorListener(MainFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error){
        AppBaseActivity.showNetworkError(error);
    }
}
