/*
 * Binder returned by DownloadServer.onBind; getDownloadingIds scans the service's task list and
 * collects the cid of each task in state 198239, the state addDownloads assigns.
 */
package com.renravan.android.server;

import android.os.Binder;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载获取状态ID
 * 
 */
public final class DownloadBinder extends Binder {
	final DownloadServer service;

	public DownloadBinder(DownloadServer service) {
		this.service = service;
	}

	public final List getDownloadingIds() {
		List ids = new ArrayList();
		for (int i = 0; i < service.tasks.size(); i++) {
			if (((DownloadTask) service.tasks.get(i)).state == 198239) {
				ids.add(((DownloadTask) service.tasks.get(i)).info.getCid());
			}
		}
		return ids;
	}

}
