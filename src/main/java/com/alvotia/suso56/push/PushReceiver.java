/*
 * Receives broadcasts from the igexin push SDK and handles two actions, a payload message and a
 * client-id delivery. For a payload it sends a receipt, reads the bytes as JSON text, and by
 * msg_type either restarts LocationService or drives NaviEventHandler, then shows a notification
 * and posts an EventMessage on EventBus. For a client id it chains two posts: sendDeviceId posts
 * the id, and on success ClientIdSuccessListener calls sendDeviceIdWithPlatform to post it again
 * with the platform. The context field is reset on every onReceive and read by showNotification,
 * so showNotification works only after onReceive has set it.
 */
package com.alvotia.suso56.push;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.common.DeviceInfo;
import app.common.ApiUrls;
import app.common.JsonUtils;

import app.net.RequestHelper;

import app.log.DebugLog;
import app.log.Logger;

import com.alvotia.suso56.R;
import com.alvotia.suso56.model.EventMessage;
import com.alvotia.suso56.ui.SystemMessageActivity;
import com.alvotia.suso56.ui.service.LocationService;
import com.igexin.sdk.PushManager;

import navi.NaviEventHandler;

import app.session.SessionManager;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * 接收由个推SDK发出的广播
 */
public class PushReceiver extends BroadcastReceiver {

    private static final String PUSH_APP_KEY = "YOUR_PUSH_APP_KEY";
    /**
     * Used by isServiceRunning, while the restart uses LocationService.class; both must name the
     * same class or the check never sees the started service.
     */
    private static final String LOCATION_SERVICE_CLASS_NAME = "com.alvotia.suso56.ui.service.LocationService";
    private Context context;


    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        Bundle bundle = intent.getExtras();
        Logger.info("推送接收开始-----------------");
        DebugLog.debug("￥￥￥￥" + bundle.getString("clientid") + "个推测试");
        // Only action 10001, which carries the payload, and 10002, which carries the client id,
        // are handled; any other action is ignored.
        switch (bundle.getInt("action")) {
            case 10001:
                // 获取透传（payload）数据
                bundle.getString("appid");
                byte[] payload = bundle.getByteArray("payload");
                //消息确认回执参数
                String taskId = bundle.getString("taskid");
                String messageId = bundle.getString("messageid");

                // The receipt goes out before the payload is checked, so it is sent even when the
                // payload is null.
                PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 90001);
                if (payload != null) {
                    String data = new String(payload);
                    Logger.info("推送：" + data);
                    DebugLog.debug(data);
                    String content = JsonUtils.getString(data, "content", "");
                    // A missing msg_type defaults to 1, so a payload without it takes the
                    // NaviEventHandler path.
                    int msg_type = JsonUtils.getInt(data, "msg_type", 1);
                    // Type 3 only checks and restarts LocationService, then breaks out of the
                    // switch, so no notification or EventBus message follows.
                    if (msg_type == 3) {
                        if (!DeviceInfo.isServiceRunning(context, LOCATION_SERVICE_CLASS_NAME)) {
                            DebugLog.debug("service was killed,restart LocationService now!");
                            Intent intentService = new Intent(context, LocationService.class);//重新启动服务
                            context.startService(intentService);
                        }
                        break;
                    }

                    if (!TextUtils.isEmpty(data)) {
                        // Types 1 and 2 run the same steps; any other type, such as 4, skips
                        // NaviEventHandler but still notifies and posts the message.
                        if (msg_type == 1) {
                            NaviEventHandler.getInstance(context).reset();
                            NaviEventHandler.getInstance(context).handleMessage(content);
                        } else if (msg_type == 2) {
                            NaviEventHandler.getInstance(context).reset();
                            NaviEventHandler.getInstance(context).handleMessage(content);
                        }
                        showNotification(content);
                        EventMessage message = new EventMessage();
                        message.setId(2);
                        message.setNum(1);
                        message.setMessage(content);
                        EventBus.getDefault().post(message);
                    }
                }
                break;
            case 10002:
                // 获取ClientID
                String clientId = bundle.getString("clientid");
                sendDeviceId(clientId);
                break;

        }
    }

    @TargetApi(16)
    private void showNotification(String msg) {
        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(context, SystemMessageActivity.class);
        PendingIntent mIntent = PendingIntent.getActivity(context, 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK);
        Notification.Builder builder = new Notification.Builder(context)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(msg)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.mipmap.ic_launcher);

        Notification notification;
        // The tap action is attached only while SessionManager has a user; otherwise tapping the
        // notification opens nothing.
        if (SessionManager.getInstance().getUser() != null) {
            notification = builder.setContentIntent(mIntent).build();
        } else {
            notification = builder.build();
        }
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // Every notification uses id 0, so each new push replaces the previous one instead of
        // stacking.
        mNotificationManager.notify(0, notification);
    }

    private void sendDeviceId(String clientId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("device", clientId);
        DeviceResponseHandler responseHandler = new DeviceResponseHandler(this);
        // First post of the chain; ClientIdSuccessListener keeps clientId so it can make the
        // second post once this one succeeds.
        RequestHelper.post(ApiUrls.DESTORY_PUSH_URL, params, responseHandler,
                new ClientIdSuccessListener(this, clientId), new ClientIdErrorListener(this));
    }

    final void sendDeviceIdWithPlatform(String clientId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("device", clientId);
        params.put("platform", "android");
        PlatformResponseHandler responseHandler = new PlatformResponseHandler(this);
        RequestHelper.postPlatform(ApiUrls.PUSH_DEVICE_URL, params, responseHandler,
                new PlatformSuccessListener(this), new PlatformErrorListener(this));
    }


}
