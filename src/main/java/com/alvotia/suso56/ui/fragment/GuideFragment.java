/*
 * Splash screen that starts the push SDK and the location service, shows the guide image and runs
 * GuideDelayTask after 2 seconds. loginIm signs in to the chat server, and ImLoginCallback handles
 * the result.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.push.PushService;
import com.alvotia.suso56.ui.service.LocationService;
import com.hyphenate.chat.EMClient;
import com.igexin.sdk.PushManager;

import app.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动引导界面
 */
public class GuideFragment extends AppBaseFragment {
    /**
     * Splash delay in milliseconds before GuideDelayTask runs.
     */
    private static final int SPLASH_DELAY = 2000;
    private List<View> pageViews;
    private ArrayList<Integer> guidePages;
    private int currentPage;
    private SharedPreferences prefs;
    private ImageView fillImage;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guide;
    }

    @Override
    protected void initViews(View root) {
        // 注册个推SDK
        PushManager.getInstance().initialize(getActivity().getApplicationContext(), PushService.class);

        fillImage = (ImageView) root.findViewById(R.id.iv_fill);

        // 读取是否第一次启动
        prefs = SessionManager.getInstance().getPreferences("first_launch");

        // 启动定位服务
        Intent locService = new Intent(getActivity(), LocationService.class);
        getActivity().startService(locService);


        fillImage.setBackgroundResource(R.mipmap.guide_page);
        // The Handler uses the looper of the calling thread, so the delayed task runs on the UI
        // thread.
        new Handler().postDelayed(new GuideDelayTask(this), SPLASH_DELAY);

    }

    final void loginIm(String username, String password) {
        // 调用sdk登陆方法登陆聊天服务器
        EMClient.getInstance().login(username, password, new ImLoginCallback(this));
    }
}
