/*
 * Maps each battery-changed broadcast to a pixel width for the activity's battery indicator, in
 * five 20-point bands of the raw level.
 */
package com.mivozo.CartoonPlayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class BatteryReceiver extends BroadcastReceiver {
	final Activity_Move activity;
	BatteryReceiver(Activity_Move activity_Move){
		activity = activity_Move;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {

			// The level is compared directly without dividing by scale. For example, 55 gives 21,
			// a missing level defaults to 0 and gives 7, and anything above 100 leaves the width
			// unchanged.
			int currentBattery = intent.getIntExtra("level", 0);// 当前电量
			int maxBattery = intent.getIntExtra("scale", 0);// 总电量
			Log.d("Activity_Move","currentBattery"+currentBattery);
			Log.d("Activity_Move","maxBattery"+maxBattery);
			if(currentBattery <=20){
				activity.batteryView.setWidth(7);
			}else if (currentBattery<=40 && currentBattery>20) {
				activity.batteryView.setWidth(14);
			}else if (currentBattery<=60 && currentBattery>40) {
				activity.batteryView.setWidth(21);
			}else if (currentBattery<=80 && currentBattery>60) {
				activity.batteryView.setWidth(28);
			}else if (currentBattery<=100 && currentBattery>80) {
				activity.batteryView.setWidth(36);
			}
		}
	}
}
