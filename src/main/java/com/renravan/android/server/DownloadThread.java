/*
 * Downloads one url on its own thread into savePath + fileName + "dll", creating the directory
 * first and passing the handler to the Downloader it builds. stopDownload cancels that downloader
 * once run has assigned it and does nothing before then. The field is volatile so the thread
 * calling stopDownload sees the assignment.
 */
package com.renravan.android.server;

import android.os.Handler;

import com.renravan.android.net.Downloader;
import com.renravan.android.net.UrlUtil;
import com.renravan.android.tool.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 下载线程<br/>
 */
public final class DownloadThread extends Thread {
	String url;
	String fileName;
	Handler handler;
	String savePath;
	volatile Downloader downloader;
	String tag = "DownFile";

	public DownloadThread(String url, String fileName, String savePath, Handler handler) {
		this.url = url;
		this.fileName = fileName;
		this.handler = handler;
		this.savePath = savePath;
	}

	public final void stopDownload() {
		if (downloader != null) {
			downloader.cancel();
		}
	}

	@Override
	public final void run() {
		super.run();
		File file = new File(savePath);
		try {
			if (!file.exists()) {
				file.mkdirs();
			}
			// savePath is joined to fileName with no separator, so it must end with one for the
			// file to land inside the directory made above.
			String dpath = savePath + fileName + "dll";
			long fileLength = UrlUtil.fetchContentLength(url) / 1024;

			Logger.debug(tag, "fileLength = " + fileLength + "  url  = " + url + "  dpath = " + dpath);
			InputStream uurl = UrlUtil.openStream(url);
			downloader = Downloader.create(uurl, dpath, handler, fileLength);
			downloader.save();

		} catch (IOException e) {
			e.printStackTrace();
			// Message 1 checks the file, and a missing or partial one is reported as failed.
			handler.sendEmptyMessage(1);
		}
	}
}
