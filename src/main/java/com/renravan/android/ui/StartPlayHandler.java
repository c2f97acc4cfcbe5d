/*
 * Starts playback for the ResourceItem carried by its one recognised message, choosing the path by
 * the item's type. Types 1–6 send a state command to MediaMP3Server and open VideoActivity_S_ with
 * the item id. Types 7–12 open MediaPlayerMP3_ with a one-element id list. Type 13 sends the same
 * service command and opens Activity_Move with the item's file and background URLs. Any other type
 * does nothing.
 */
package com.renravan.android.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.renravan.android.activity.MediaPlayerMP3_;
import com.renravan.android.ffmpegtest.VideoActivity_S_;
import com.renravan.android.request.ResourceItem;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.tool.Logger;
import com.mivozo.CartoonPlayer.Activity_Move;

final class StartPlayHandler extends Handler {
	final StartPlayView playView;

	StartPlayHandler(StartPlayView paramStartPlayView) {
		this.playView = paramStartPlayView;
	}

	public final void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		case 14398276:
			ResourceItem resourceitem = (ResourceItem) paramMessage.obj;
			switch (resourceitem.type) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
				Intent intent = new Intent();
				intent.setClass(this.playView.context, MediaMP3Server.class);
				// The same state extra is sent before the video screen and the type-13 screen
				// open. It is not sent for types 7–12.
				intent.putExtra("state", "13576253");
				this.playView.context.startService(intent);
				Logger.log(this.playView.tag, "ContentItem = " + resourceitem.name);
				Intent video = new Intent(this.playView.context,
						VideoActivity_S_.class);
				
				video.putExtra("id", resourceitem.id);
				// Needed because the stored Context is not required to be an Activity, and
				// starting an activity from any other kind of context requires this flag.
				video.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				this.playView.context.startActivity(video);
				break;
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
				// Takes the id of the item the StartPlayView was created with, not the one in the
				// message object.
				int[] ids1 = { this.playView.item.id };
				Intent cloudPlayerIntent = new Intent();
				cloudPlayerIntent.setClass(this.playView.context,
						MediaPlayerMP3_.class);
				cloudPlayerIntent.putExtra("IdList", ids1);
				// Sent as the string "0", which points at the only entry of IdList.
				cloudPlayerIntent.putExtra("index", "0");
				cloudPlayerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				this.playView.context.startActivity(cloudPlayerIntent);
				break;
			case 13:
				Intent intent1 = new Intent();
				intent1.setClass(this.playView.context, MediaMP3Server.class);
				intent1.putExtra("state", "13576253");
				this.playView.context.startService(intent1);
				Intent skip = new Intent();
				skip.setClass(this.playView.context, Activity_Move.class);
				skip.putExtra("page", 0);
				skip.putExtra("playurl", resourceitem.fileUrl);
				skip.putExtra("contentId", 0);
				skip.putExtra("opusId", 0);
				// c_id is sent as a string, while page, contentId and opusId are sent as the int
				// 0.
				skip.putExtra("c_id", resourceitem.id+"");
				skip.putExtra("contentName", "123");
				skip.putExtra("ctype", "");
				skip.putExtra("music_bg", resourceitem.incUrl);			
				skip.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				this.playView.context.startActivity(skip);
				break;
			}
			break;
		}
	}
}
