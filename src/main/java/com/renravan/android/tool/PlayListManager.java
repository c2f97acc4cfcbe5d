package com.renravan.android.tool;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.renravan.android.net.AlbumData;
import com.renravan.android.net.MusicListTask;
import com.renravan.android.server.DownloadServer;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicDataInterface;
import com.renravan.android.sql.TableDataCollect;

/**
 * Makes a play list of an album: fetches its songs, keeps them under the list id when asked (a
 * one-key list), queues all of them for download and hands the album to the caller's handler
 * (912873).
 */
public final class PlayListManager {
	Context context;
	long listId;
	boolean keep;
	Handler parent;

	private PlayListManager(Context context, long listId, boolean keep) {
		this.context = context;
		this.listId = listId;
		this.keep = keep;
	}

	public static PlayListManager create(Context context, long listId, boolean keep) {
		return new PlayListManager(context, listId, keep);
	}

	public static void downloadList(Context context, long listId, boolean keep) {
		create(context, listId, keep).start(null);
	}

	public final void start(Handler parent) {
		this.parent = parent;
		new MusicListTask(context, new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 115533276) {
					onLoaded((AlbumData) msg.obj);
				}
			}
		}, listId).execute();
	}

	final void onLoaded(AlbumData data) {
		DaoManage dao = DaoManage.GetDao(context);
		data.playRecord.setDid(listId);
		long[] ids = new long[data.songs.size()];
		for (int i = 0; i < data.songs.size(); i++) {
			MusicDataInterface music = (MusicDataInterface) data.songs.get(i);
			if (keep) {
				dao.getDataCollectionMusic().insertTableforlove(music, Long.valueOf(listId));
			}
			if (dao.getallDownloadLoaclOfID(music.getDid()) == null) {
				AppUtils.saveMusicRecord(context, AppUtils.DOWNLOAD_RECORD, music);
			}
			ids[i] = music.getDid();
		}
		if (keep) {
			TableDataCollect table = new TableDataCollect(data.playRecord);
			table.setListId(listId);
			dao.insterCustom(table);
		}
		Intent intent = new Intent();
		intent.setClass(context, DownloadServer.class);
		intent.putExtra("state", "110102983");
		intent.putExtra("didlist", ids);
		context.startService(intent);
		if (parent != null) {
			parent.sendMessage(parent.obtainMessage(912873, data));
		}
	}
}
