/*
 * Confirmation screen for a QR-code login. It reads the randnum extra from the hosting activity's
 * intent and posts it straight away to PC_LOGIN_RECORD_URL; the user then confirms or dismisses.
 * Confirming posts the same randnum together with the cached user's mobile to PC_GET_UNAME_URL.
 * Both dismiss buttons end the screen through finishWithResult with an empty Intent.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.cache.UserCache;
import app.common.ApiUrls;
import app.net.RequestHelper;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.User;

import java.util.HashMap;

public class QRLoginFragment extends AppBaseFragment implements View.OnClickListener {

    private TextView closeView;
    private TextView qrLoginView;
    private TextView shutView;
    /**
     * Set once in initViews from the intent extra and reused by both requests.
     */
    private String randNum;
    private User user;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qr_login;
    }

    @Override
    protected void initViews(View rootView) {
        // The user is read from UserCache at setup. confirmQrLogin calls user.getMobile(), so a
        // user must be cached before the confirm tap.
        user = UserCache.loadItems().getValue();
        randNum = getActivity().getIntent().getStringExtra("randnum");
        closeView = (TextView) rootView.findViewById(R.id.qr_close);
        closeView.setOnClickListener(this);
        qrLoginView = (TextView) rootView.findViewById(R.id.qr_login);
        qrLoginView.setOnClickListener(this);
        shutView = (TextView) rootView.findViewById(R.id.qr_shut);
        shutView.setOnClickListener(this);
        // The check request goes out as soon as the views exist, before any tap.
        checkQrCode(randNum);
    }

    private void checkQrCode(String randNum) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("randnum", randNum);

        QrLoginCallback request = new QrLoginCallback(this);

        RequestHelper.requestPost(ApiUrls.PC_LOGIN_RECORD_URL,
                values,
                request,
                new QrLoginCheckListener(this),
                new QrLoginNetworkErrorListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close and shut buttons behave the same way.
            case R.id.qr_close:
                finishWithResult(new Intent());
                break;
            case R.id.qr_login:
                confirmQrLogin(randNum);
                break;
            case R.id.qr_shut:
                finishWithResult(new Intent());
                break;
            default:
                break;
        }
    }

    /**
     * The reply is handled by QrLoginResultListener or QrLoginErrorListener, each holding this
     * fragment.
     */
    private void confirmQrLogin(String randNum) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("randnum", randNum);
        values.put("uname", user.getMobile());

        QrLoginVoidCallback request = new QrLoginVoidCallback(this);

        RequestHelper.requestPost(ApiUrls.PC_GET_UNAME_URL,
                values,
                request,
                new QrLoginResultListener(this),
                new QrLoginErrorListener(this));
    }
}
