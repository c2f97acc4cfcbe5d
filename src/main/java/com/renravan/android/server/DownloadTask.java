package com.renravan.android.server;

import com.renravan.android.net.Downloader;
import com.renravan.android.sql.DownloadLoacl;

/**
 * 下载任务<br/>
 */
public final class DownloadTask {

	/** 下载状态 **/
	public int state;

	/** 下载对象 **/
	public Downloader downloader;

	/** 下载信息 **/
	public DownloadLoacl info;
}
