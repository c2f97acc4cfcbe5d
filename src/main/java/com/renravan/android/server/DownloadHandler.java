/*
 * Handles download messages on the service's handler and turns each into a DOWNLOAD_UPDATA
 * broadcast keyed by the current download's cid. Message 1 verifies the finished temporary file by
 * MD5, message 2 reports a failure, and message 5 reports progress carried in arg1 and arg2. Each
 * handled case reads service.download, but only case 5 checks it for null, so it must be set
 * before message 1 or 2 arrives.
 */
package com.renravan.android.server;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renravan.android.sql.DaoManage;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.Logger;
import com.renravan.android.tool.Md5Util;

import java.io.File;

final class DownloadHandler extends Handler {
	final DownloadServer service;

	DownloadHandler(DownloadServer service) {
		this.service = service;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:// 下载完成
			// The download is written to the record's path with "dll" appended, and it takes the
			// bare path only after its MD5 matches the stored one.
			File file = new File(service.download.getFilepath() + "dll");

			String md5_1 = service.download.getFileMD5();
			String md5_2 = Md5Util.getFileMd5(file);
			Logger.error("DownloadServer", "md5_1 = " + md5_1);
			Logger.error("DownloadServer", "md5_2 = " + md5_2);
			// The finished file is checked against the stored MD5. On a mismatch the file is
			// deleted, the failure is broadcast as in case 2, and nothing in the database changes.
			if (!md5_1.equals(md5_2)) {
				Toast.makeText(service.getBaseContext(), service.download.getName() + " 下载失败", 1).show();
				file.delete();
				Intent fail = new Intent();
				fail.setAction(AppUtils.DOWNLOAD_UPDATA);
				fail.putExtra("gid", service.download.getCid());
				fail.putExtra("count", "-1");
				service.getBaseContext().sendBroadcast(fail);
			} else if (md5_1.equals(md5_2)) {
				Toast.makeText(service.getBaseContext(), service.download.getName() + " 已下载完毕。", 1).show();
				File newFile = new File(service.download.getFilepath());
				// The renamed file's path is also stored below as the play path of the music row
				// with this cid.
				file.renameTo(newFile);
				Intent i = new Intent();
				i.setAction(AppUtils.DOWNLOAD_UPDATA);
				i.putExtra("gid", service.download.getCid());
				// Receivers get "101" on success and "-1" on failure, while progress messages send
				// arg2 as the count.
				i.putExtra("count", "101");
				service.getBaseContext().sendBroadcast(i);

				// A stored length of 100 marks the record as finished.
				service.download.setDownlengh(100l);
				DaoManage.GetDao(service.getBaseContext()).updataDownloadLoacl(service.download);

				DaoManage
						.GetDao(service.getBaseContext())
						.getDataCollectionMusic()
						.updataMusicPlayPath(service.download.getCid(),
								newFile.getPath());

				// Dropping the finished task from the shared list stops getDownloadingIds from
				// reporting it.
				for (int i2 = 0; i2 < service.tasks.size(); i2++) {
					if (((DownloadTask) service.tasks.get(i2)).info.getCid().equals(service.download.getCid())) {
						service.tasks.remove(i2);
					}
				}
			}
			break;
		case 2:
			Intent i = new Intent();
			i.setAction(AppUtils.DOWNLOAD_UPDATA);
			i.putExtra("gid", service.download.getCid());
			i.putExtra("count", "-1");
			service.getBaseContext().sendBroadcast(i);
			break;
		case 5:
			if (service.download != null) {
				Intent intent = new Intent();
				intent.setAction(AppUtils.DOWNLOAD_UPDATA);
				intent.putExtra("gid", service.download.getCid());
				// arg1 is sent as actionsize and saved as the file size, and arg2 is sent as count
				// and saved as the downloaded length, so each progress message also writes the
				// row.
				intent.putExtra("actionsize", "" + msg.arg1);
				intent.putExtra("count", "" + msg.arg2);
				service.getApplicationContext().sendBroadcast(intent);
				service.download.setFilesize("" + msg.arg1);
				service.download.setDownlengh((long) msg.arg2);
				DaoManage.GetDao(service.getApplicationContext()).updataDownloadLoacl(service.download);
			}
			break;
		default:
			break;
		}
	}
}
