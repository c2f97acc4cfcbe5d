/*
 * Treats a set of frequent system broadcasts as triggers for making sure MyPushService is running:
 * screen unlock, connectivity, battery, headset, time tick, outgoing call, SMS, and power connect
 * and disconnect. Each matched action calls open, which checks the "push" preference and starts
 * the service only when it is not among the running services.
 */
package com.renravan.android.broadcasts;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.util.Log;

import java.util.List;

public class TimeReceiver extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent)
	{


		// Every branch makes the same call, so the chain only selects which actions trigger open.
		// Unmatched actions are ignored.
		if ((intent.getAction().equals("android.intent.action.USER_PRESENT")))
		{
			open(context);
		} else if ((intent.getAction()
				.equals(ConnectivityManager.CONNECTIVITY_ACTION)))
		{
			open(context);

		} else if ((intent.getAction()
				.equals(Intent.ACTION_BATTERY_CHANGED)))
		{
			open(context);
		} else if ((intent.getAction()
				.equals(Intent.ACTION_BATTERY_LOW)))
		{
			open(context);
		} else if ((intent.getAction()
				.equals(Intent.ACTION_BATTERY_OKAY)))
		{
			open(context);
		} else if ((intent.getAction()
				.equals(Intent.ACTION_HEADSET_PLUG)))
		{
			open(context);
		} else if ((intent.getAction()
				.equals(Intent.ACTION_TIME_TICK)))
		{
			open(context);
		} else if ((intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")))
		{
			open(context);
		} else if ((intent.getAction()
				.equals("android.intent.action.NEW_OUTGOING_CALL")))
		{
			open(context);
		} else if ((intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")))
		{

			open(context);
		} else if ((intent.getAction().equals("android.intent.action.ACTION_POWER_CONNECTED")))
		{

			open(context);
		} else if ((intent.getAction().equals("android.intent.action.ACTION_POWER_DISCONNECTED")))
		{

			open(context);
		}

	}

	public void open(Context context) {
		SharedPreferences preferences =context.getSharedPreferences("itcast", Context.MODE_PRIVATE);
		String push =preferences .getString("push", "");
		Log.e("push","11111111111111111111111");
		// An empty value counts as enabled, the same rule CameraReceiver applies.
		if("打开".equals(push)||push.isEmpty()){
			ActivityManager myManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningServiceInfo> runningService = myManager
					.getRunningServices(Integer.MAX_VALUE);
			boolean isServiceRunning = false;
			// Scans the whole running-service list by exact class name. The loop keeps going after
			// a match.
			for (int i = 0; i < runningService.size(); i++)
			{
				if (runningService.get(i).service.getClassName().equals(
						"com.renravan.android.broadcasts.MyPushService"))
				{
					isServiceRunning = true;

				}
			}
			// startService is sent only when no running instance was found. If the service is
			// already up, nothing happens.
			if (isServiceRunning == false)
			{
				Intent intent=new Intent(context,com.renravan.android.broadcasts.MyPushService.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startService(intent);
			}
		}
	}

}
