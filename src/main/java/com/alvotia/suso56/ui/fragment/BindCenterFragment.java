/*
 * Loads the account's bind details when the screen opens and loads them again after returning from
 * the detail screen. requestBindInfo shows a loading dialog and sends a parameterless GET whose
 * result and errors go to helper objects built with this fragment. Tapping the rl_wechat row opens
 * WxBindDetailActivity with the current wxBind as the "wx" extra.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.ApiUrls;
import app.net.ApiClient;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.WxBindBean;
import com.alvotia.suso56.ui.WxBindDetailActivity;

import java.util.HashMap;

public class BindCenterFragment extends AppBaseFragment implements View.OnClickListener {

    private RelativeLayout wechatLayout;
    RelativeLayout noBindLayout;
    LinearLayout bindLayout;
    TextView timeView;

    /**
     * This is handed to the detail screen as the "wx" extra when the row is tapped.
     */
    WxBindBean wxBind;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_center;
    }

    @Override
    protected void initViews(View view) {
        this.noBindLayout = (RelativeLayout) view.findViewById(R.id.rl_no_bind);
        this.bindLayout = (LinearLayout) view.findViewById(R.id.ll_is_bind);
        this.wechatLayout = (RelativeLayout) view.findViewById(R.id.rl_wechat);
        this.timeView = (TextView) view.findViewById(R.id.tv_time);
        wechatLayout.setOnClickListener(this);
        requestBindInfo();
    }

    private void requestBindInfo() {
        showLoadingRes(R.string.dialog_request_msg);
        // The map stays empty, so the request carries no query parameters.
        HashMap<String,Object> map = new HashMap<>();
        WxBindCallback callback = new WxBindCallback(this);
        ApiClient.get(ApiUrls.BIND_WX_DETAIL_URL,map,callback,new WxBindListener(this),new WxBindErrorListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_wechat){
            Intent intent = new Intent(getActivity(), WxBindDetailActivity.class);
            intent.putExtra("wx", wxBind);
            // Request code 888 is the code that onActivityResult checks.
            startActivityForResult(intent,888);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is ignored, so a cancelled return still triggers a fresh request.
        if (requestCode == 888){
            requestBindInfo();
        }
    }
}
