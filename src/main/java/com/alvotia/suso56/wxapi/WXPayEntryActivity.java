/*
 * Receives the WeChat SDK's callback after a payment. onCreate hands the launching intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp on this activity. A successful response
 * posts an EventMessage on the default EventBus. Every path ends by closing the activity.
 */
package com.alvotia.suso56.wxapi;

import android.os.Bundle;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.EventMessage;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 微信支付的回调。支付成功时通知支付页面 (EventMessage id 1) 关闭，否则和支付宝一样提示支付失败。
 * 本页面没有内容，马上关闭。
 */
public class WXPayEntryActivity extends AppBaseActivity implements IWXAPIEventHandler {
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    /** 不处理微信发来的请求，直接关闭 */
    @Override
    public void onReq(BaseReq req) {
        finishWithoutResult();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only ERR_OK counts as paid. Any other code, such as a cancel, falls to the failure
        // toast.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            showToast("支付成功");
            EventMessage message = new EventMessage();
            message.setId(1);
            EventBus.getDefault().post(message);
        } else {
            showToast("支付失败");
        }
        finishWithoutResult();
    }
}
