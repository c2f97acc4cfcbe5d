package com.renravan.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renravan.android.tool.AppUtils;

final class PlayerProgressReceiver extends BroadcastReceiver
{

	PlayerProgressReceiver(MediaPlayerMP3 mediaplayermp3)
	{
		activity = mediaplayermp3;
	}

	public final void onReceive(Context context, Intent intent)
	{
		// The "action" extra and the length it comes with ("alllengh" for 1, "lengh" for 2) must be
		// numeric strings; a missing or non-numeric value throws NumberFormatException.
		switch (Integer.valueOf(intent.getStringExtra("action")).intValue())
		{
		case 1:
			int totalTime = MediaPlayerMP3.savedIndex = Integer.valueOf(intent.getStringExtra("alllengh")).intValue();
			activity.setDuration(totalTime);
			break;

		case 2:
			// Position updates are ignored while isPrepared is true.
			if (activity.isPrepared)
				break;
			int curPlayTime = Integer.valueOf(intent.getStringExtra("lengh")).intValue();
			activity.progressBar.setProgress(curPlayTime);
			String cur[] = AppUtils.formatTime(curPlayTime);
			activity.albumText.setText((new StringBuilder(String.valueOf(cur[1]))).append(":").append(cur[2]).toString());
			break;
		}
	}

	final MediaPlayerMP3 activity;
}
