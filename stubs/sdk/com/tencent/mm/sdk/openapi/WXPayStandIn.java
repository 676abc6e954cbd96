// Billing stand-in for WeChat Pay (the result of a PayReq sent through IWXAPI).
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Every pay request answers unpaid (ERR_USER_CANCEL) unless a test's own call
 * setNextPayResult(ERR_OK) made the next one paid. The app has no WeChat Pay result screen, so the
 * answer is only kept here: lastPayRequest() and lastPayResult().
 */
public final class WXPayStandIn {
    public static final int ERR_OK = 0;
    public static final int ERR_COMM = -1;
    public static final int ERR_USER_CANCEL = -2;

    private static Integer nextResult;
    private static PayReq lastRequest;
    private static Integer lastResult;

    private WXPayStandIn() {
    }

    /** Test hook: the result of the next pay request only (ERR_OK makes it paid). */
    public static synchronized void setNextPayResult(int errCode) {
        nextResult = errCode;
    }

    public static synchronized PayReq lastPayRequest() {
        return lastRequest;
    }

    /** The result of the last pay request, or null when none was sent. */
    public static synchronized Integer lastPayResult() {
        return lastResult;
    }

    static synchronized int pay(PayReq req) {
        lastRequest = req;
        lastResult = nextResult != null ? nextResult : ERR_USER_CANCEL;
        nextResult = null;
        return lastResult;
    }
}
