// Billing stand-in for the UnionPay payment plug-in's screen.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * It shows nothing and answers at once with RESULT_OK and "pay_result" (the outcome startPay
 * chose: "cancel" unless a test set another); a "success" answer also carries "result_data", a
 * JSON {"sign","data"} for the app to verify.
 */
public class PayActivity extends Activity {
    public static final String EXTRA_TN = "tn";
    public static final String EXTRA_MODE = "mode";
    public static final String EXTRA_OUTCOME = "standin_pay_result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String payResult = getIntent().getStringExtra(EXTRA_OUTCOME);
        Intent data = new Intent();
        data.putExtra("pay_result", payResult != null ? payResult : "cancel");
        if ("success".equals(payResult)) {
            String signed = "pay_result=success&tn=" + getIntent().getStringExtra(EXTRA_TN);
            try {
                JSONObject resultData = new JSONObject();
                // Here "sign" is only a digest of data, unlike the plug-in's, which UnionPay signs
                // with its own key.
                resultData.put("sign", sign(signed));
                resultData.put("data", signed);
                data.putExtra("result_data", resultData.toString());
            } catch (JSONException | NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        setResult(RESULT_OK, data);
        finish();
    }

    /** Base64 of the SHA-256 of the data (the stand-in's signature). */
    static String sign(String data) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(data.getBytes(Charset.forName("UTF-8")));
        return Base64.encodeToString(digest, Base64.NO_WRAP);
    }
}
