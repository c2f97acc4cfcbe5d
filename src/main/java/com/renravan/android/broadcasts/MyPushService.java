/*
 * Keeps the JPush client running inside a sticky background service and turns JPush notification
 * broadcasts into in-app navigation. onStartCommand initialises JPush only when the "push"
 * preference equals the literal checked there. onDestroy starts the service again and
 * re-initialises JPush. TzReceiver parses action_type and action_param from the JPush extras into
 * static fields. When a notification is opened, it passes them to ActionHandler if
 * isAppInForeground2 reports the app in front, and otherwise launches FragmentAactivityM_ with
 * them as extras.
 */
package com.renravan.android.broadcasts;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;

import cn.jpush.android.api.JPushInterface;

import com.renravan.android.activity.FragmentAactivityM_;
import com.renravan.android.util.ActionHandler;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPushService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Returns true if the top activity of any of the up to 50 tasks from getRunningTasks belongs
	 * to this package. The check on the first task is a special case of the count check. An empty
	 * list returns false.
	 */
	public static Boolean isAppInForeground2(Context context) {
		ActivityManager activityManager = (ActivityManager)
				context.getSystemService(Context.ACTIVITY_SERVICE);
		// 返回的是一个列表
		List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(50);
		if (tasksInfo.isEmpty())
			return false;
		ActivityManager.RunningTaskInfo runningTaskInfo = tasksInfo.get(0);
		// 顶层Activity
		ComponentName topActivity = runningTaskInfo.topActivity;
		// 统计顶层Activity属于当前app的任务数
		int activityCount = 0;
		for (int i = 0; i < tasksInfo.size(); i++) {
			ComponentName componentName = tasksInfo.get(i).topActivity;
			if (componentName.getPackageName().equals(context.getPackageName())) {
				activityCount++;
			}
		}
		if (!tasksInfo.isEmpty() && topActivity.getPackageName().equals(context.getPackageName()))
			return true;
		if (!tasksInfo.isEmpty() && activityCount >= 1)
			return true;
		return false;
	}

	@Override
	public void onDestroy() {
		// restart itself so the push connection stays alive
		Intent intent=new Intent();
		intent.setClass(this, MyPushService.class);
		MyPushService.this.startService(intent);
		JPushInterface.init(this);

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		SharedPreferences preferences =getSharedPreferences("itcast", Context.MODE_PRIVATE);
		String push =preferences .getString("push", "");
		if("打开".equals(push)){
			JPushInterface.init(this);
		}
		// START_STICKY is passed in the flags argument, and the return value is whatever Service's
		// default onStartCommand computes.
		return super.onStartCommand(intent, START_STICKY, startId);
	}
	public static class TzReceiver extends BroadcastReceiver {
		/**
		 * Values parsed from the extras of the broadcast being handled.
		 */
		static String actionType;
		static String actionParam;

		@Override
		public void onReceive(final Context context, Intent intent) {

			Bundle bundle = intent.getExtras();
			String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);


			if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())
					|| JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
				// If the extras do not parse or lack either key, both fields are reset to null, so
				// an open that follows cannot reuse values from an earlier notification.
				try {
					JSONObject jsonObj = new JSONObject(extra);
					actionType=jsonObj.getString("action_type");
					actionParam=jsonObj.getString("action_param");
				} catch (JSONException e) {
					actionType = null;
					actionParam = null;
					e.printStackTrace();
				}
			}
			// Opening uses the type and parameter parsed from the extras of this intent.
			if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
				// In the foreground the action is dispatched in place. Otherwise the main activity
				// starts in a new task with a "push" marker, and the type and parameter travel as
				// the "type" and "id" extras.
				if (isAppInForeground2(context)) {
					ActionHandler ah = new ActionHandler(context);
					ah.getActionType(actionType, actionParam, "", null);

				}else {
					Intent intent3=new Intent(context,FragmentAactivityM_.class);
					intent3.putExtra("push", "push");
					intent3.putExtra("type", actionType);
					intent3.putExtra("id", actionParam);
					intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent3);
				}

			}
		}
	}

}
