// Billing stand-in for WeChat Pay (the result of a PayReq sent through IWXAPI).
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Every pay request answers unpaid (BaseResp.ErrCode.ERR_USER_CANCEL) unless a test's own call
 * setNextPayResult(BaseResp.ErrCode.ERR_OK) made the next one paid.
 */
public final class WXPayStandIn {
    private static Integer nextResult;

    private WXPayStandIn() {
    }

    /** Test hook: the result of the next pay request only (ERR_OK makes it paid). */
    public static synchronized void setNextPayResult(int errCode) {
        nextResult = errCode;
    }

    static synchronized int pay() {
        int result = nextResult != null ? nextResult : BaseResp.ErrCode.ERR_USER_CANCEL;
        nextResult = null;
        return result;
    }
}
