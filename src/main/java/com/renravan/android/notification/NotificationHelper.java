package com.renravan.android.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.renravan.android.R;
import com.renravan.android.sql.ActionPlayMusic;

/**
 * 播放器通知：歌曲名，点击打开播放页面（OPEN 广播），按钮播放/暂停、下一首、关闭。
 */
public class NotificationHelper {
	static final String CHANNEL = "player";
	public static final int NOTIFICATION_ID = 13576250;

	/**
	 * @param state 13576251 播放中，13576252 已暂停
	 */
	public static void show(Context context, ActionPlayMusic music, NotificationManager manager, int state) {
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL,
					context.getString(R.string.player_notification), NotificationManager.IMPORTANCE_LOW));
			builder = new Notification.Builder(context, CHANNEL);
		} else {
			builder = new Notification.Builder(context);
		}
		boolean playing = state == 13576251;
		builder.setSmallIcon(playing ? R.drawable.playbutton_1d6 : R.drawable.playbutton_1d7)
				.setContentTitle(music.getName())
				.setContentText(context.getString(playing ? R.string.player_playing : R.string.player_paused))
				.setOngoing(playing)
				.setContentIntent(broadcast(context, "com.renravan.android.server.OPEN"));
		builder.addAction(0, context.getString(playing ? R.string.player_pause : R.string.player_play),
				broadcast(context, playing ? "com.renravan.android.server.PAUSE" : "com.renravan.android.server.PLAY"));
		builder.addAction(0, context.getString(R.string.player_next), broadcast(context, "com.renravan.android.server.NEXT"));
		builder.addAction(0, context.getString(R.string.player_close), broadcast(context, "com.renravan.android.server.FINISH"));
		manager.notify(NOTIFICATION_ID, builder.build());
	}

	static PendingIntent broadcast(Context context, String action) {
		Intent intent = new Intent(action).setPackage(context.getPackageName());
		return PendingIntent.getBroadcast(context, action.hashCode(), intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
}
