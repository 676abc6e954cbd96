// Stand-in for the Hyphenate (Easemob) chat SDK: callback of the asynchronous client calls.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
