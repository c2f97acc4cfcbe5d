/*
 * Download service that keeps a list of DownloadTask entries and a DownloadQueueThread built with
 * this instance, driven by start intents whose numeric "state" extra selects add, remove or
 * delete. Adding loads each record from the database and marks new and existing tasks with state
 * 198239, then starts the queue thread if it is not alive. tasks and queueThread are created in
 * both onCreate and onBind, so either entry point leaves them ready. The partial file is named
 * with "dll" appended to the path, the same name DownloadHandler verifies and renames.
 */
package com.renravan.android.server;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.renravan.android.net.Downloader;
import com.renravan.android.net.UrlUtil;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.DownloadLoacl;
import com.renravan.android.tool.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载服务类
 */
public class DownloadServer extends Service {
	// 下载状态
	public static int status = 198238;
	// 下载任务表
	List tasks = null;
	// 下载线程
	DownloadQueueThread queueThread = null;
	// 下载处理handler
	Handler handler = new DownloadHandler(this);
	// 下载对象
	DownloadLoacl download;

	@Override
	public void onCreate() {
		super.onCreate();
		if (tasks == null) {
			tasks = new ArrayList();
		}
		if (queueThread == null) {
			queueThread = new DownloadQueueThread(this);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try {

			Logger.error("DownloadServer", "intent = " + intent.getStringExtra("state"));
			String state = intent.getStringExtra("state");
			// A missing or empty state is ignored, and a non-numeric one makes Integer.valueOf
			// throw into the catch below, which only logs it.
			if (intent.getStringExtra("state") == null || state.equals("")) {
				return super.onStartCommand(intent, flags, startId);
			}
			switch (Integer.valueOf(state)) {
			// 添加下载列表
			case 110102983:
				addDownloads(intent.getLongArrayExtra("didlist"));
				break;
			// 从下载列表移除
			case 110102984:
				removeTask(intent.getLongExtra("did", -1));
				break;
			// 删除下载列表对象
			case 110102986:
				deleteDownload(intent.getLongExtra("did", -1));
				break;

			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

	@Override
	public IBinder onBind(Intent intent) {

		if (tasks == null) {
			tasks = new ArrayList();
		}
		if (queueThread == null) {
			queueThread = new DownloadQueueThread(this);
		}

		return new DownloadBinder(this);
	}

	/**
	 * 返回具体下载的Downloader对象
	 *
	 * @param fileUrl 文件地址
	 * @param savePath 保存路径
	 * @return 下载对象，出错时为null
	 */
	public final Downloader createDownloader(String fileUrl, String savePath) {
		Downloader downloader = null;
		try {
			String dpath = savePath + "dll";
			// The fetched length is integer-divided by 1024 before it reaches the downloader; for
			// example 2,500,000 becomes 2441.
			long fileLength = UrlUtil.fetchContentLength(fileUrl) / 1024;
			InputStream url = UrlUtil.openStream(fileUrl);
			downloader = Downloader.create(url, dpath, handler, fileLength);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return downloader;
	}

	private void deleteDownload(long id) {
		int index = -1;
		// If a cid appears more than once, the last matching index is the one acted on.
		for (int i = 0; i < tasks.size(); i++) {
			if (((DownloadTask) tasks.get(i)).info.getCid() == id) {
				index = i;
			}
		}
		if (index >= 0) {
			File file = new File(((DownloadTask) tasks.get(index)).info.getFilepath() + "dll");
			if (file.exists()) {
				file.delete();
			}
			// A task still waiting in the queue has no downloader yet.
			if (((DownloadTask) tasks.get(index)).downloader != null)
				((DownloadTask) tasks.get(index)).downloader.cancel();
			tasks.remove(index);
		}

	}

	/**
	 * Unlike deleteDownload, this only drops the entry: the partial file stays and no downloader
	 * is cancelled.
	 */
	private void removeTask(long id) {
		int index = -1;
		for (int i = 0; i < tasks.size(); i++) {
			if (((DownloadTask) tasks.get(i)).info.getCid() == id) {
				index = i;
			}
		}
		if (index >= 0) {
			tasks.remove(index);
		}
	}

	private void addDownloads(long ids[]) {
		for (int i = 0; i < ids.length; i++) {
			DownloadLoacl info = DaoManage.GetDao(getApplicationContext()).getallDownloadLoaclOfID(ids[i]);
			if (info != null) {
				int index = -1;
				for (int j = 0; j < tasks.size(); j++) {
					if (((DownloadTask) tasks.get(j)).info.getCid() == ids[i]) {
						index = j;
					}
				}
				// An id already in the list is not added twice; its state is set back to 198239.
				if (index >= 0) {
					((DownloadTask) tasks.get(index)).state = 198239;
				} else {
					DownloadTask task = new DownloadTask();
					task.info = info;
					task.state = 198239;
					tasks.add(task);
					// status changes to 198241 only when a new task is appended.
					status = 198241;
				}
			}
		}
		// The queue thread is started by the first add and skipped while it is still alive.
		if (!queueThread.isAlive()) {
			queueThread.start();
		}
	}
}
