/*
 * Background task that searches for music folders on the local-file screen. Before the run it
 * marks the screen as scanning, shows the progress bar and clears the folder and song lists. In
 * the background it asks MediaFileScanner to find folders, with results going to the activity's
 * status listener. Afterwards it clears the flag and hides the bar.
 */
package com.renravan.android.activity;

import android.os.AsyncTask;
import android.view.View;

import com.renravan.android.tool.Logger;
import com.renravan.android.tool.MediaFileScanner;

final class LocalScanTask extends AsyncTask {

	final MusicLocalFile activity;

	LocalScanTask(final MusicLocalFile musiclocalfile) {
		super();
		activity = musiclocalfile;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// Runs off the UI thread; the returned null is passed to onPostExecute.
		MediaFileScanner.getInstance(activity.getApplicationContext()).findMusicFolders(
				activity.columnCount, activity.pageSize, activity.statusListener);
		return null;
	}

	@Override
	protected final void onPostExecute(final Object param) {
		super.onPostExecute((Void) param);
		// Clearing the flag lets the scan button start another scan through LocalFileHandler.
		activity.scanning = false;
		activity.progressBar.setVisibility(View.GONE);
		Logger.debug(activity.logTag, "onPostExecute");
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		activity.scanning = true;
		activity.progressBar.setVisibility(View.VISIBLE);
		// The lists are emptied on the UI thread before the background search begins, so results
		// from an earlier scan do not mix with the new ones.
		activity.files.clear();
		activity.songs.clear();
		Logger.debug(activity.logTag, "onPreExecute");
	}

}
