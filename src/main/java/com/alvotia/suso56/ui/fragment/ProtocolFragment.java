/*
 * Shows one of three bundled HTML agreements in a WebView with JavaScript and DOM storage on,
 * chosen by the host intent's "protocol" extra.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;

public class ProtocolFragment extends AppBaseFragment{
    private static final String assetUrlFormat = "file:///android_asset/%s";
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_protocol;
    }

    @Override
    protected void initViews(View contentView) {
        int protocol = getActivity().getIntent().getIntExtra("protocol",0);
        WebView webView = (WebView) contentView.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // 1 loads the transport agreement, 2 the registration agreement and 3 the policy
        // agreement; 0, the default when the extra is missing, or any other value leaves the
        // WebView empty.
        if (protocol == 2){
            webView.loadUrl(String.format(assetUrlFormat,"register_protocol.html"));
        }else if(protocol == 1){
            webView.loadUrl(String.format(assetUrlFormat,"transportation_protocol.html"));
        }else if(protocol == 3){
            webView.loadUrl(String.format(assetUrlFormat,"policy_protocol.html"));
        }
    }

}
