/*
 * Downloads pictures to local files on its own thread. Each list element is a String array holding
 * the URL and then the target path. The file is created if it is absent, and the URL body is
 * copied into it in 1024-byte chunks. An IOException on one item is printed and the loop moves to
 * the next item. After the last item, message 101 goes to the handler.
 */
package com.renravan.android.tool;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

final class PicDownloadThread extends Thread {
	final PicDownloader owner;
	ArrayList urlList;
	Handler handler;

	public PicDownloadThread(PicDownloader owner,
			ArrayList urlList, Handler handler) {
		super();
		this.owner = owner;
		this.urlList = urlList;
		this.handler = handler;
	}

	@Override
	public final void run() {
		for (int i = 0; i < this.urlList.size(); i++) {
			PicDownloader downloader = this.owner;
			Logger.log(downloader.logTag,
					"picurl = " + ((String[]) this.urlList.get(i))[0]
							+ "  filename = " + ((String[]) this.urlList.get(i))[1]);
			String url = ((String[]) this.urlList.get(i))[0];
			String filename = ((String[]) this.urlList.get(i))[1];//filename为下载后的路径
			try {
				File file = new File(filename);
				if (!file.exists())
					file.createNewFile();
				// FileOutputStream truncates an existing file before anything is written.
				FileOutputStream outputStream = new FileOutputStream(
						filename);
				try {
					InputStream inputStream = new URL(url).openStream();
					try {
						byte[] buffer = new byte[1024];
						while (true) {
							int j = inputStream.read(buffer);
							if (j == -1)
								break;
							outputStream.write(buffer, 0, j);
						}
					} finally {
						inputStream.close();
					}
				} finally {
					outputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		this.handler.sendEmptyMessage(101);
		super.run();
	}

}
