/*
 * Holds process-wide state for the app. In onCreate it stores itself and its context in static
 * fields and starts push only if the "privacy" preferences have is_open_push set. It then reads
 * the channel from manifest metadata, restores any saved stock code signature from "settings", and
 * may report a channel to StatService. It also keeps weak references to activities passed to
 * addActivity so that exit can finish those still alive. getInstance and getContext return null
 * until onCreate has run.
 */
package com.fenbenex.stockstarnews;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.fenbenex.stockstarnews.utils.ChannelReaderUtil;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public class MyApplication extends Application {

	private static MyApplication mInstance;
	private static Context mContext;
	private String stockCodeSignature;
	/**
	 * Weak references let activities be garbage collected even if removeActivity is never called
	 * for them. Entries whose activity is gone stay in the list and are skipped by exit and
	 * removeActivity.
	 */
	private LinkedList<WeakReference<Activity>> activityList;
	private SQLiteDatabase	db;

	public MyApplication() {
        activityList = new LinkedList<>();
	}

	private String uuid;

	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
		mContext=this;
		//判断是否是否开启推送, 默认值为false
		SharedPreferences preferences=getSharedPreferences("privacy", MODE_PRIVATE);
		boolean isOpenPush=preferences.getBoolean("is_open_push",false);
		// A missing is_open_push key reads as false, so push stays off until that flag is stored
		// as true.
		if(isOpenPush){
			initPush();
		}
		//读取渠道
		getChannel();

		SharedPreferences sharedPreferences = getSharedPreferences("settings", MODE_PRIVATE);
		// The value stays null if "settings" holds no saved signature. setStockCodeSignature
		// changes only this in-memory copy, not the preference.
		stockCodeSignature = sharedPreferences.getString("stock_code_signature", null);
		// The channel is reported to StatService only once a privacy_version has been stored (the
		// privacy dialog stores it as a string in the "privacy" file).
		String versionCode = preferences.getString("privacy_version","");
		if (!TextUtils.isEmpty(versionCode)){
			initChannelValue();
		}
	}
	public static MyApplication getInstance() {
		return mInstance;
	}

	public static Context getContext() {
		return mContext;
	}



	public void addActivity(Activity activity) {
		activityList.add(new WeakReference<Activity>(activity));
	}

	public void removeActivity(Activity activity) {
		// Scans from the newest entry backwards and removes only the first entry that refers to
		// this exact activity, so an activity added twice needs two calls.
		for (int i = activityList.size() - 1; i >= 0; i--) {
			WeakReference<Activity> reference = activityList.get(i);
			if (reference != null && reference.get() != null && reference.get() == activity) {
				activityList.remove(i);
				return;
			}
		}
	}

	public void exit() {
		// Finishes each activity that is still alive but leaves every entry in the list.
		for (WeakReference<Activity> reference : activityList) {
			if (reference != null && reference.get() != null) {
				reference.get().finish();
			}
		}
	}

	private String channel = "";


	public String getChannelName() {
		return channel;
	}

	private void getChannel() {
		try {
			ApplicationInfo appInfo = getPackageManager()
					.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			if (appInfo == null) {
				return;
			}
			// The field stays "" if appInfo is null or the package lookup throws
			// NameNotFoundException.
			channel = appInfo.metaData.getString("BaiduMobAd_CHANNEL");
			Log.e("getChannel", "getChannel: " + channel);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 动态的设置StatService赋值一个值
	 */
	public void initChannelValue() {
		// This local channel comes from ChannelReaderUtil and hides the manifest value held in the
		// channel field. A null or empty result leaves the StatService channel unset.
		String channel = ChannelReaderUtil.getChannel(getApplicationContext());
		if (!TextUtils.isEmpty(channel)) {
			StatService.setAppChannel(this, channel, true);
		}
	}

	public String getStockCodeSignature() {
		return stockCodeSignature;
	}

	public void setStockCodeSignature(String stockCodeSignature) {
		this.stockCodeSignature = stockCodeSignature;
	}

	/**
	 * 初始化推送相关
 	 */
	public void initPush(){
		// The builder is registered under id 1 before JPushInterface.init runs.
		BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
		builder.statusBarDrawable = R.drawable.ic_launcher;
		builder.notificationFlags = Notification.FLAG_AUTO_CANCEL
				| Notification.FLAG_SHOW_LIGHTS;  //设置指示灯
		builder.notificationDefaults = Notification.DEFAULT_SOUND
				| Notification.DEFAULT_VIBRATE  | Notification.DEFAULT_LIGHTS;  //设置为铃声、震动、呼吸灯闪烁都要
		JPushInterface.setPushNotificationBuilder(1, builder);

		JPushInterface.setDebugMode(false); 	//关闭日志
		JPushInterface.init(this);     		// 初始化 JPush
	}

}
