// Billing stand-in for the Alipay SDK's payment task.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Base64;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Nothing leaves the machine: every payment answers unpaid (resultStatus 6001, cancelled by the
 * user) unless a test's own call PayTask.setNextPayResult("9000") set the status of the next one.
 * A paid one is first told to the app's server as Alipay does, at the notify_url of the order
 * string (out_trade_no, total_fee, trade_status=TRADE_SUCCESS, signed with base64 SHA-256).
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

    /** Answers in the SDK's form: resultStatus={..};memo={..};result={..}. Blocks; not for the main thread. */
    public String pay(String orderInfo) {
        // No payment screen is shown and Alipay is never reached, unlike the SDK's pay, which
        // waits for the user; the status is the one set by setNextPayResult, else 6001, and each
        // call uses it up.
        String status = takeResultStatus();
        if ("9000".equals(status)) {
            // The paid notice is posted from this device, whereas with the SDK it comes from
            // Alipay's servers.
            if (!notifyPaid(orderInfo)) {
                status = "4000";
            } else {
                return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
            }
        }
        return "resultStatus={" + status + "};memo={" + ("6001".equals(status) ? "用户取消" : "支付未完成") + "};result={}";
    }

    /** Alipay's asynchronous notice to the merchant server; false when the server refuses it. */
    private static boolean notifyPaid(String orderInfo) {
        String notifyUrl = field(orderInfo, "notify_url");
        String tradeNo = field(orderInfo, "out_trade_no");
        String fee = field(orderInfo, "total_fee");
        if (notifyUrl == null || tradeNo == null || fee == null) {
            return false;
        }
        String signed = "out_trade_no=" + tradeNo + "&total_fee=" + fee + "&trade_status=TRADE_SUCCESS";
        try {
            String body = signed + "&sign=" + URLEncoder.encode(sign(signed), "UTF-8");
            HttpURLConnection http = (HttpURLConnection) new URL(notifyUrl).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            String answer = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            return answer.contains("\"resultcode\":\"200\"");
        } catch (IOException | NoSuchAlgorithmException e) {
            return false;
        }
    }

    private static String field(String orderInfo, String key) {
        Matcher m = Pattern.compile("(?:^|&)" + key + "=\"([^\"]*)\"").matcher(orderInfo == null ? "" : orderInfo);
        return m.find() ? m.group(1) : null;
    }

    private static String sign(String data) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(digest, Base64.NO_WRAP);
    }
}
