package app.callback;

/**
 * 分享结果回调 (share.WeiboShare)
 */
public interface RefreshListener {
    /**
     * 分享成功
     */
    void onSuccess();

    /**
     * 分享失败
     */
    void onFailure();

    /**
     * 分享被取消，可以重新分享
     */
    void onRetry();
}
