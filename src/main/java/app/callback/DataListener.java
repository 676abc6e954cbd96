package app.callback;

import weibo.WeiboUserInfo;

/**
 * 第三方授权后取用户信息的结果回调 (share.WeiboAuth)
 */
public interface DataListener {
    /**
     * 授权成功并取到了用户信息
     */
    void onResult(WeiboUserInfo userInfo);

    /**
     * 授权或取用户信息失败
     */
    void onFailure();

    /**
     * 用户取消了授权
     */
    void onCancel();
}
