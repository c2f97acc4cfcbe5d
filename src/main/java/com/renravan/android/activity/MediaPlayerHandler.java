package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renravan.android.R;
import com.renravan.android.music.LrcLoader;
import com.renravan.android.request.RequestConfig;
import com.renravan.android.request.ResourceItem;
import com.renravan.android.tool.Logger;

/**
 * Handler that updates MediaPlayerMP3's screen by message code. It shows status text taken from
 * msg.obj or from a fixed string, switches to a newly chosen track, toasts a failed request, and
 * cycles the cover image.
 */
final class MediaPlayerHandler extends Handler
{

	MediaPlayerHandler(MediaPlayerMP3 mediaplayermp3)
	{
		activity = mediaplayermp3;
	}

	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 1762831: 
			Logger.debug(activity.logTag, (String) msg.obj);
			activity.statusText.setText((String) msg.obj);
			break;

		case 1762832: 
			activity.statusText.setText("\u6682\u65F6\u6CA1\u6709\u6B4C\u8BCD");
			break;

		case 14398276: 
			RequestConfig config = new RequestConfig();
			// The new track comes from msg.obj. Playback starts before currentIndex is saved as
			// previousIndex, and the track's incUrl is then loaded through LrcLoader, which
			// replies to this same handler.
			MediaPlayerMP3.currentMusic = (ResourceItem) msg.obj;
			activity.titleText.setText(MediaPlayerMP3.currentMusic.name);
			activity.statusText.setText(R.string.star_lrc);
			activity.startPlayback();
			activity.serviceStarted = true;
			activity.previousIndex = activity.currentIndex;
			config.url = MediaPlayerMP3.currentMusic.incUrl;
			config.handler = activity.handler;
			(new LrcLoader(activity.getApplicationContext(), config)).load();
			break;

		case 14398277: 
			Toast.makeText(activity.getApplicationContext(), "\u8BF7\u6C42\u6570\u636E\u5931\u8D25", 1000).show();
			break;

		case 13576255: 
			// Each slideshow step advances savedPosition modulo the length of indexOrder (position
			// 2 of 3 wraps to 0) and reposts itself after 5000 ms, so it repeats until the message
			// is removed.
			activity.savedPosition = (activity.savedPosition + 1) % activity.indexOrder.length;
			activity.coverImage.setImageResource(activity.indexOrder[activity.savedPosition]);
			activity.handler.sendEmptyMessageDelayed(13576255, 5000L);
			break;
		}
	}

	final MediaPlayerMP3 activity;
}
