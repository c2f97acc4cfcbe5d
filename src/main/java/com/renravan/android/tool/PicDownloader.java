/*
 * Builds its download thread in the constructor and shares the picture list and handler with it.
 * start launches that thread, and a Thread can only be started once.
 */
package com.renravan.android.tool;

import android.os.Handler;

import java.util.ArrayList;

public final class PicDownloader {
	PicDownloadThread downloadThread;
	String logTag = "PicDownTher";

	ArrayList picList;

	Handler handler;

	public PicDownloader(ArrayList picList, Handler handler) {
		this.picList = picList;
		this.handler = handler;
		this.downloadThread = new PicDownloadThread(this,
				this.picList, this.handler);
	}

	public final void start() {
		this.downloadThread.start();
	}
}
