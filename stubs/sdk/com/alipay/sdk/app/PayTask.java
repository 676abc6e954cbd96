// Billing stand-in for the Alipay SDK's payment task.
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Nothing leaves the machine: every payment answers unpaid (resultStatus 6001, cancelled by the
 * user) unless a test's own call PayTask.setNextPayResult("9000") set the status of the next one.
 */
public class PayTask {
    private static String nextResultStatus;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Test hook: the resultStatus of the next payment only ("9000" = paid). */
    public static synchronized void setNextPayResult(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    private static synchronized String takeResultStatus() {
        String status = nextResultStatus != null ? nextResultStatus : "6001";
        nextResultStatus = null;
        return status;
    }

    /** Answers in the SDK's form: resultStatus={..};memo={..};result={..}. */
    public String pay(String orderInfo) {
        String status = takeResultStatus();
        if ("9000".equals(status)) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={" + status + "};memo={" + ("6001".equals(status) ? "用户取消" : "支付未完成") + "};result={}";
    }
}
