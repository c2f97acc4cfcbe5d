package com.renravan.android.server;

import com.renravan.android.net.Downloader;
import com.renravan.android.sql.DownloadLoacl;
import com.renravan.android.tool.Logger;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CountDownLatch;

/**
 * 下载队列线程：依次下载 DownloadServer.tasks 中等待的任务（state 198239），
 * 每个文件由 DownloadHandler 在主线程校验 MD5 后保存，然后才开始下一个。
 */
public class DownloadQueueThread extends Thread {
	final DownloadServer service;

	public DownloadQueueThread(DownloadServer service) {
		this.service = service;
	}

	@Override
	public void start() {
		// 一个线程只能启动一次，队列再次开始时换一个新的线程
		if (getState() != State.NEW) {
			service.queueThread = new DownloadQueueThread(service);
			service.queueThread.start();
			return;
		}
		super.start();
	}

	@Override
	public void run() {
		DownloadTask task;
		while ((task = nextTask()) != null) {
			DownloadLoacl info = task.info;
			service.download = info;
			new File(info.getFilepath()).getParentFile().mkdirs();
			if (info.getFileMD5() == null || "".equals(info.getFileMD5())) {
				info.setFileMD5(fetchMd5(info.getDownpath()));
			}
			Downloader downloader = service.createDownloader(info.getDownpath(), info.getFilepath());
			task.downloader = downloader;
			try {
				if (downloader == null) {
					throw new IOException("no downloader");
				}
				downloader.save();
			} catch (IOException e) {
				e.printStackTrace();
				service.handler.sendEmptyMessage(2);
			}
			// 等主线程处理完这个文件的消息，再换 service.download
			final CountDownLatch handled = new CountDownLatch(1);
			service.handler.post(new Runnable() {
				@Override
				public void run() {
					handled.countDown();
				}
			});
			try {
				handled.await();
			} catch (InterruptedException e) {
				return;
			}
			// 没有保存（MD5 不符或出错）的任务留在表中，不再自动重试
			task.state = 198240;
		}
		DownloadServer.status = 198238;
	}

	private DownloadTask nextTask() {
		synchronized (service.tasks) {
			for (int i = 0; i < service.tasks.size(); i++) {
				if (((DownloadTask) service.tasks.get(i)).state == 198239) {
					return (DownloadTask) service.tasks.get(i);
				}
			}
		}
		return null;
	}

	// 没有记录 MD5 的歌曲，用服务器回答的 Content-MD5（十六进制）
	private String fetchMd5(String fileUrl) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(fileUrl).openConnection();
			connection.setRequestMethod("HEAD");
			String md5 = connection.getHeaderField("Content-MD5");
			connection.disconnect();
			return md5 == null ? "" : md5;
		} catch (IOException e) {
			Logger.error("DownloadServer", "md5 " + e);
			return "";
		}
	}
}
