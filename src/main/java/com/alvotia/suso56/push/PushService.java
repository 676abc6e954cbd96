/*
 * A bare Service with no work of its own and no lifecycle overrides apart from onBind.
 */
package com.alvotia.suso56.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 交给推送SDK初始化（PushManager.initialize）的推送服务，由SDK在后台启动，本身不提供绑定。
 */
public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses every bind request.
        return null;
    }
}
