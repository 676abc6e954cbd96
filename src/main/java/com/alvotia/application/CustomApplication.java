/*
 * Sets up process-wide services when the app process starts, in a fixed order: multidex, the
 * static instance, the crash handler, the image loader, then the chat SDK. The chat SDK is set up
 * only when the current process name equals the package name, so any other process of the app
 * skips the SDK and the call receiver. The application also holds a location and an integer flag
 * that other code reads and writes through its getters and setters.
 */
package com.alvotia.application;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.support.multidex.MultiDex;
import android.util.Log;

import app.common.CrashHandler;

import com.alvotia.suso56.R;
import com.alvotia.suso56.model.LocationInfo;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.receiver.CallReceiver;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.List;

public class CustomApplication extends Application {
	/**
	 * Set in onCreate; if getInstance is called before that, it fills this with a newly
	 * constructed instance instead.
	 */
	private static CustomApplication instance = null;
	/**
	 * Last value passed to setLocation; null until then.
	 */
	private LocationInfo location;
	/**
	 * Assigned in initChat and used there only to read the package name.
	 */
	private CustomApplication application;
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Loads the secondary dex files so that classes outside the main dex can be resolved by
		// the setup steps that follow.
		MultiDex.install(this);
		instance = this;
		// Started with the application context, which outlives every single activity.
		CrashHandler.getInstance().init(getApplicationContext());
		initImageLoader();
		//easemob
		initChat();
	}

	public static CustomApplication getInstance() {
		if (instance == null) {
			instance = new CustomApplication();
		}
		return instance;
	}

	public LocationInfo getLocation() {
		return location;
	}

	public void setLocation(LocationInfo location) {
		this.location = location;
	}

	/**
	 * 配置和初始化ImageLoader
	 */
	private void initImageLoader() {
		// Loading drawable while fetching, the empty photo for empty URIs and failures, memory and
		// disk caching, and RGB_565 bitmaps at 2 bytes per pixel instead of 4 for ARGB_8888, so a
		// 100x100 image takes 20,000 bytes rather than 40,000.
		DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
        .showImageOnLoading(R.drawable.page_loading)
        .showImageForEmptyUri(R.mipmap.empty_photo)
        .showImageOnFail(R.mipmap.empty_photo)
        .cacheInMemory(true)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .imageScaleType(ImageScaleType.EXACTLY)
        .cacheInMemory(true)
        .considerExifParams(false)
        .cacheOnDisk(true)
        .build();

		// The disk cache limit works out to 52,428,800 bytes and 100 files; tasks run first in,
		// first out at thread priority 3.
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(getApplicationContext())
				.threadPriority(3).defaultDisplayImageOptions(displayImageOptions)
        .diskCacheSize(50 * 1024 * 1024) //磁盘缓存大小(最大硬盘缓存大小)
        .diskCacheFileCount(100) //磁盘缓存最大文件数量
        .tasksProcessingOrder(QueueProcessingType.FIFO) //设置任务加载的处理顺序
        .writeDebugLogs().build();
		// The library singleton must be initialised before any display call elsewhere, which is
		// why this runs in onCreate.
		ImageLoader.getInstance().init(configuration);
	}
	
	/**
	 * Makes friend invitations need confirmation, then starts the chat client and UI kit only in
	 * the main process; in any other process it logs and returns before the call receiver is
	 * registered.
	 */
	private void initChat(){
	  EMOptions options = new EMOptions();
	  // 默认添加好友时，是不需要验证的，改成需要验证
	  options.setAcceptInvitationAlways(false);
	  application=this;
	  // 获取当前进程id
      int pid = android.os.Process.myPid();
      // 获取当前进程名
      String processName = getProcessName(pid);
      // 如果application.onCreate()运行在其他进程，直接返回
      if (processName != null && processName.equalsIgnoreCase(application.getPackageName())) {
          /**
           * 初始化environment
           */
          EMClient.getInstance().init(this, options);
          // EaseUI is initialised after EMClient and with the same options object.
          EaseUI.getInstance().init(this, options);
      } else {
          Log.e("SUSO56", "enter the service process!");
          return;
      }
	  // 注册一个接听电话的BroadcastReceiver
	  IntentFilter callFilter = new IntentFilter(EMClient.getInstance().callManager().getIncomingCallBroadcastAction());
	  CallReceiver callReceiver = new CallReceiver();
	  // Registered on the application itself, so the receiver lasts for the life of the process;
	  // no unregister appears here.
	  registerReceiver(callReceiver, callFilter);  	
    }
	
	/**
	 * Walks the list of running processes and returns the name of the entry whose pid matches, or
	 * null when none does.
	 */
	private String getProcessName(int pid) {
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        this.getPackageManager();
        for (RunningAppProcessInfo procInfo : runningApps) {
            try {
                if (procInfo.pid == pid) {
                    return procInfo.processName;
                }
            } catch (Exception e) {
            }
        }

        return null;
    }
	
	/**
	 * Integer passed around through getFlag and setFlag; it starts at 0 and its meaning is up to
	 * the callers.
	 */
	private int flag;

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}
}
