// Billing stand-in for the UnionPay payment plug-in.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

/**
 * startPay opens the plug-in screen (uppay.PayActivity) for result with request code 10, as the
 * plug-in does; it answers unpaid (pay_result=cancel) unless a test's own call
 * UPPayAssistEx.setNextPayResult("success") made the next one paid.
 */
public class UPPayAssistEx {
    /** The plug-in was found and started. */
    public static final int PLUGIN_VALID = 0;
    public static final int REQUEST_CODE = 10;

    private static String nextPayResult;

    /** Test hook: pay_result of the next payment only ("success", "fail" or "cancel"). */
    public static synchronized void setNextPayResult(String payResult) {
        nextPayResult = payResult;
    }

    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        String payResult;
        synchronized (UPPayAssistEx.class) {
            payResult = nextPayResult != null ? nextPayResult : "cancel";
            nextPayResult = null;
        }
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra(PayActivity.EXTRA_TN, tn);
        intent.putExtra(PayActivity.EXTRA_MODE, mode);
        intent.putExtra(PayActivity.EXTRA_OUTCOME, payResult);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        // Always PLUGIN_VALID here; the UnionPay helper returns another code when the payment
        // plug-in is missing.
        return PLUGIN_VALID;
    }
}
