/*
 * Drives the local-music scan on the MusicLocalFile screen through message codes. One code stores
 * the chosen folder paths and starts a file scan. Another rebuilds the local-music table from the
 * found songs and reloads the list. Two more react to the edit and scan buttons. The folder and
 * song lists are filled elsewhere, and LocalScanTask clears them before each folder search.
 */
package com.renravan.android.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.DownloadLoacl;
import com.renravan.android.tool.Logger;
import com.renravan.android.tool.MediaFileScanner;

import java.io.File;

final class LocalFileHandler extends Handler {

	final MusicLocalFile activity;

	LocalFileHandler(final MusicLocalFile musiclocalfile) {
		super();
		activity = musiclocalfile;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
		case 9837626:
			// The folders are joined with "&&" under "localpath", e.g. /a and /b give "/a&&/b",
			// and an empty list gives an empty string. When prefs is null, nothing is stored but
			// the scan still runs.
			if (activity.prefs != null) {
				final SharedPreferences.Editor editor = activity.prefs.edit();
				editor.remove("localpath");
				String paths = "";
				for (int i = 0; i < activity.files.size(); i++) {
					final File tempFile = (File) activity.files.get(i);
					final String path = tempFile.getPath();
					if (i != activity.files.size() - 1) {
						paths += (path + "&&");
					}
					else {
						paths += path;
					}
				}

				Logger.debug(activity.logTag, "path = " + paths);
				editor.putString("localpath", paths);
				editor.commit();
			}
			// The scan is given the same folder list that was just saved, with the activity's
			// column count and its path listener for results.
			MediaFileScanner.getInstance(activity.getApplicationContext()).scanMusicFiles(
					activity.files, activity.columnCount, activity.pathListener);
			break;
		case 9837627:
			// Old local entries are deleted first, so the table holds only the songs from this
			// scan.
			DaoManage.GetDao(activity.getApplicationContext())
					.dellectLoaclMueicData();
			
			final long scanTime = System.currentTimeMillis();
			for (int i = 0; i < activity.songs.size(); i++) {
				final File tempFile = (File) activity.songs.get(i);
				// did is "2000" followed by the scan's millis plus the song's index, so millis 123456
				// gives 2000123456 for the first song and 2000123457 for the second.
				final long did = Long.valueOf("2000"
						+ (scanTime + i));

				final DownloadLoacl localSongs = new DownloadLoacl(
						null,
						Long.valueOf(did),
						Long.valueOf(System.currentTimeMillis()),
						tempFile.getName(),
						DaoManage.TABLE_ITEM_NULL,
						DaoManage.TABLE_ITEM_NULL,
						tempFile.getPath(),

						DaoManage.TABLE_ITEM_NULL, "-1", Long.valueOf(1), // 本地音乐为2000+时间
						DaoManage.TABLE_ITEM_NULL,
						DaoManage.TABLE_ITEM_NULL,
						100L			);

				DaoManage.GetDao(activity.getApplicationContext())
						.insterDownFile(localSongs);// 存入数据
			}
			// Reloaded only after every song has been inserted, so the list shows the full new
			// set.
			activity.scanHelper.reloadLocalMusic();
			break;

		case 129827638:
			// Inside a folder's songs this switches edit mode for choosing songs. In the folder
			// view a toast asks the user to choose.
			if (!activity.scanHelper.normalMode) {
				activity.scanHelper.toggleEditMode();
			}
			else {
				Toast.makeText(activity.getApplicationContext(),
						"请选择歌曲", 1000)
						.show();
			}
			break;
		case 129827639:
			// The scanning flag, set and cleared by LocalScanTask, keeps a second scan from
			// starting while one is running; the user gets a toast instead.
			if (!activity.scanning) {
				activity.startScan();
			}
			else {
				Toast.makeText(activity.getApplicationContext(),
						"正在扫描", 1000)
						.show();
			}
			break;
		}
	}

}
