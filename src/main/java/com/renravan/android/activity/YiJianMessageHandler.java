/*
 * Message handler for MediaPlayerMP3_YiJian. Its actions are a play request to MediaMP3Server with
 * state 13576260, a failure toast, a fixed no-lyrics text, lyric text passed in msg.obj, opening
 * the settings screen, sharing the app, and the cover image cycle. It uses the codes 717,
 * 129827644, 13576255, 14398277 and 129827634, as PlayerMessageHandler does, but acts on the
 * YiJian activity's fields.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renravan.android.LoginAndShare.ShareUtil;
import com.renravan.android.server.MediaMP3Server;

final class YiJianMessageHandler extends Handler
{
	final MediaPlayerMP3_YiJian player;
	
	YiJianMessageHandler(MediaPlayerMP3_YiJian activity)
	{
		super();
		player = activity;
	}
	
	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case 717:
			{
				// Ask the service to play the selected song of the list
				Intent serviceIntent = new Intent();
				serviceIntent.setClass(player, MediaMP3Server.class);
				serviceIntent.putExtra("state", "13576260");
				serviceIntent.putExtra("listid", player.listId);
				serviceIntent.putExtra("playid", player.playId);
				player.startService(serviceIntent);
				break;
			}
			case 14398277:
				Toast.makeText(player.getApplicationContext(), "请求数据失败", 1000).show();
				break;
			case 1762832:
				// The info view's text is replaced with a fixed message.
				player.infoView.setText("暂时没有歌词");
				break;
			case 1762831:
				// msg.obj must be a String or null; any other type throws ClassCastException.
				player.infoView.setText((String)msg.obj);
				break;
			case 129827644:
				Intent intent = new Intent();
				intent.setClass(player, Music_YiJianSeting_.class);
				intent.putExtra("id", player.listId);
				player.startActivity(intent);
				break;
			case 13576255:
				CornerLyrice();
				break;
			case 129827634:
				ShareUtil.shareApp(player.getApplicationContext());
				break;
			default:
				break;
		}
	}

	// Shows the next cover image and schedules the following change
	private void CornerLyrice()
	{
		// With 4 ids and position 3, the next position is 0. An empty extraIds makes the modulo
		// throw. The repost goes to progressHandler, not to this instance unless the two are the
		// same object.
		player.position = (1 + player.position) % player.extraIds.length;
		player.coverImage.setImageResource(player.extraIds[player.position]);
		player.progressHandler.sendEmptyMessageDelayed(13576255, 5000L);
	}
}
