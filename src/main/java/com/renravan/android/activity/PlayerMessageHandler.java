/*
 * Turns message codes into actions for the player activity. It can ask MediaMP3Server to play a
 * list entry, share the current song, add or remove that song in the favourites table, open the
 * settings screen, cycle the corner image, or show a failure toast. It reads and writes player
 * fields directly, including listId, playId, currentIndex, actionList, isLoved and lastIndex. The
 * no-argument Handler constructor binds it to the looper of the thread that creates it, so the
 * views it touches must belong to that thread.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renravan.android.LoginAndShare.ShareUtil;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.sql.ActionPlayMusic;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicCollectionList;

final class PlayerMessageHandler extends Handler
{
	final MediaPlayerMP3_S player;
	
	PlayerMessageHandler (MediaPlayerMP3_S activity)
	{
		super();
		player = activity;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case 717:
			{
				// Ask the service to play the selected song of the list
				Intent serviceIntent = new Intent();
				serviceIntent.setClass(player, MediaMP3Server.class);
				serviceIntent.putExtra("state", "13576251");
				// listid and playid are taken from the player when the message is handled, not
				// when it was sent.
				serviceIntent.putExtra("listid", player.listId);
				serviceIntent.putExtra("playid", player.playId);
				player.startService(serviceIntent);
				break;
			}
			case 129827634:
				// Requires actionList to contain currentIndex. The share link carries the list id
				// and the current song's cid, and the song name becomes the share title.
				String url = "http://share.example/client/music_share.php?musicid=" + player.listId +
						"&albmid=" + ((ActionPlayMusic)player.actionList.get(player.currentIndex)).getCid();
				ShareUtil.shareSongList(player.getApplicationContext(), url, ((ActionPlayMusic)player.actionList.get(player.currentIndex)).getName());
				break;
			case 129827642:
				// isLoved picks the direction. When it is false the current song is inserted into
				// the favourites table; when it is true the song is deleted by its cid.
				if (!player.isLoved)
				{
					ActionPlayMusic actionMusic = (ActionPlayMusic)player.actionList.get(player.currentIndex);
					MusicCollectionList bean = new MusicCollectionList();
					bean.setDid(actionMusic.getCid());
					bean.setFilepath(actionMusic.getFilepath());
					bean.setLyricpath(actionMusic.getLyricpath());
					bean.setName(actionMusic.getName());
					// The cover column gets the DaoManage null marker instead of a value.
					bean.setCover(DaoManage.TABLE_ITEM_NULL);
					DaoManage.GetDao(player.getApplicationContext())
					.getDataCollectionMusic().insertlove(bean, Long.valueOf(0L));
					Toast.makeText(player.getApplicationContext(), "已添加到我的最爱", 1000).show();
				}
				else
				{
					DaoManage.GetDao(player.getApplicationContext())
					.getDataCollectionMusic().dellove(((ActionPlayMusic)player.actionList.get(player.currentIndex)).getCid().longValue());
					Toast.makeText(player.getApplicationContext(), "已从我的最爱移除", 1000).show();
				}
				// The flag flips after the database call in both branches, and updateLoveIcon then
				// redraws the icon to match the new state.
				player.isLoved = !player.isLoved;
				player.updateLoveIcon(player.isLoved);
				break;
			case 129827644:
				Intent intent = new Intent();
				// Opens Music_YiJianSeting_ with the list id in the id extra, without finishing
				// the player.
				intent.setClass(player, Music_YiJianSeting_.class);
				intent.putExtra("id", player.listId);
				player.startActivity(intent);
				break;
			case 13576255:
				CornerLyrice();
				break;
			case 14398277:
				Toast.makeText(player.getApplicationContext(), "请求资源失败", 1000).show();
				break;
			default:
				break;
		}
	}

	// Shows the next corner image and schedules the following change
	private void CornerLyrice()
	{
		// The index wraps around: with 3 images and lastIndex 2, the next index is 0. An empty
		// orderArray makes the modulo throw ArithmeticException. Each call reposts 13576255 with a
		// 5000 ms delay, which arms the next step of the cycle.
		player.lastIndex = (1 + player.lastIndex) % player.orderArray.length;
		player.cornerImage.setImageResource(player.orderArray[player.lastIndex]);
		player.screenHandler.sendEmptyMessageDelayed(13576255, 5000L);
	}
}
