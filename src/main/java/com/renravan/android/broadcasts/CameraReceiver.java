/*
 * Starts MyPushService when a broadcast arrives, but only if the "push" entry in the "itcast"
 * preferences is empty or equals the literal checked below.
 */
package com.renravan.android.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class CameraReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences preferences =context.getSharedPreferences("itcast", Context.MODE_PRIVATE);
		String push =preferences .getString("push", "");
		// An unset preference counts as enabled, so the service starts before the user has ever
		// chosen a setting.
		if("打开".equals(push)||push.isEmpty()){
			Intent intent2=new Intent(context,com.renravan.android.broadcasts.MyPushService.class);
			intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startService(intent2);
		}
	}

}
