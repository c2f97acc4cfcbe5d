/*
 * Fetches one file's byte range from the manager's url on its own thread and stores it in the
 * book's tmp cache directory. A polled state field drives the work: the run loop checks it every
 * 250 ms, state 2 starts a fetch and moves to 3, and the network callbacks set 5 on success or 2
 * to retry. After five errors the state becomes 6. Offline, names starting with "s" are handed to
 * the manager's saveToTmp until the cached file has content, and other names are marked done. The
 * loop exits only at state 5.
 */
package com.mivozo.CartoonPlayer;

import android.graphics.Bitmap;
import android.util.Log;

import com.mivozo.file.CacheDirectory;
import com.mivozo.net.DownloadListener;
import com.mivozo.net.DownloadResponse;
import com.mivozo.net.StreamUtil;

import java.io.File;
import java.io.FileOutputStream;

final class DownloadTask implements DownloadListener,Runnable {
	/**
	 * state and thread are volatile so the polling loop sees values written from other threads.
	 */
	public volatile int state = 1;
	public volatile Thread thread = null;
	public int errorCount = 0;
	public String url = "";
	public String fileName = "";
	long startTime = 0;
	DownloadTaskManager manager;
	/**
	 * Counted down by onError; the fifth error stops retrying.
	 */
	int retries=5;
	long startOffset = 0;
	long endOffset = 0;
	long startMillis = 0;
	public DownloadTask(String name, DownloadTaskManager manager) {
		errorCount = 0;
		this.fileName = name;
		// The extension is removed; with s > 0, a name that only starts with a dot is kept whole.
		int s = this.fileName.lastIndexOf(".");
		if(s>0)
			this.fileName = this.fileName.substring(0, s);

		// The first entry whose name starts with the stripped name gives the byte range [bodyPos,
		// bodyPos + bodySize). If no entry matches, both offsets stay 0.
		for(int i=0;i<manager.fileEntries.length;i++)
			if(manager.fileEntries[i].name.startsWith(fileName)){
				startOffset = manager.fileEntries[i].bodyPos;
				endOffset = manager.fileEntries[i].bodyPos + manager.fileEntries[i].bodySize;
				break;
			}

		Log.d("DownloadTaskManager_new","filename="+fileName+" s="+startOffset+" e="+endOffset);
		// 复制manager中的url
		this.manager = manager;
		this.url = this.manager.url;
	}

	final void start() {
		thread = null;
		thread = new Thread(this);
		// State 2 is set before the thread starts so the first pass of run begins a fetch.
		state = 2;
		thread.start();
	}

	@Override
	public final void onError(DownloadResponse response) {
		// retries goes 5, 4, 3, 2, 1, 0; the first four errors send the task back to state 2, and
		// the fifth leaves it in 6.
		this.retries -= 1;
		if (this.retries > 0) {
			this.state = 2;
			return;
		}
		this.state = 6;
	}

	@Override
	public final void onSuccess(DownloadResponse response) {
		try {
			byte[] data = StreamUtil.readStream(response
					.getStream(), -1);
			Log.d("DownloadTaskManager_new", fileName + " DownOver");
			Log.d("DownloadTaskManager_new", fileName + " Down time" + (System.currentTimeMillis() - startMillis));
			response.getStream().close();
			System.gc();
			String par = CacheDirectory.getRoot() + this.manager.bookId + "/tmp";
			File fileDir = new File(par);
			String filePath = par + "/" + fileName;

			if (!fileDir.exists()) {
				fileDir.mkdirs();
			}
			// Names starting with "s" are written as received. Other names must first decode to a
			// bitmap through the manager, and a failed decode is treated as an error.
			if (this.fileName.startsWith("s")) {

				File file = new File(filePath);
				// Any earlier copy is removed so the new bytes replace it completely.
				if(file.exists()){
					file.delete();
				}
				if (!file.exists()) {
					file.createNewFile();
				}
				FileOutputStream fos = new FileOutputStream(
						file);
				try {
					fos.write(data);
					fos.flush();
				} finally {
					fos.close();
				}
				System.gc();
				
				Log.d("DownloadTaskManager_new", fileName + " WRITE Over");
				Log.d("DownloadTaskManager_new", fileName + " Write time" + (System.currentTimeMillis() - startMillis));
				state = 5;
			}else{
				Bitmap temp = this.manager.decodeBitmap(fileName, data);
				if(temp != null){
					File file = new File(filePath);
					if(file.exists()){
						file.delete();
					}
					if (!file.exists()) {
						file.createNewFile();
					}
					FileOutputStream fos = new FileOutputStream(
							file);
					try {
						fos.write(data);
						fos.flush();
					} finally {
						fos.close();
					}
					System.gc();
					Log.d("DownloadTaskManager_new", fileName + " WRITE Over");
					Log.d("DownloadTaskManager_new", fileName + " Write time" + (System.currentTimeMillis() - startMillis));
					state = 5;
				}else {
					onError(null);
				}
			}
		} catch (Exception ex) {
			Log.d("DownloadTaskManager_new", fileName + " is false");
			onError(null);
			System.gc();
		}

	}
	@Override
	public final void run() {
		try {
			// Each pass sleeps 250 ms. State 3 waits for a callback, and state 6 idles without
			// further fetches.
			while (this.state != 5) {
				switch (this.state) {
				case 6:
					break;
				case 2:
					this.startMillis = System.currentTimeMillis();
					if(Activity_Move.isOnline==true){
						// Already-cached files, either tmp files with content or bitmaps the
						// manager can return, skip the fetch and finish at once.
						if (this.fileName.startsWith("s")) {
							String fileNames = CacheDirectory.getRoot() + this.manager.bookId + "/tmp/" + fileName;
							if(FileWriteTask.hasContent(fileNames)){
								this.state = 5;
								break;
							}

							Log.d("DownloadTaskManager_new","FileDownload--:--------dataStart:"+startOffset+"-->dataEnd:"+endOffset);
							// State 3 waits for onSuccess or onError to move it
							// to 5 or back to 2.
							this.state = 3;
							DownloadTaskManager.fetchRange(url, this,startOffset,endOffset);
						} else {
							if (this.manager.getBitmap(this.fileName,true) != null) {
								this.state = 5;
								break;
							} else {
								Log.d("DownloadTaskManager_new","img fileName  url="+url);
								this.state = 3;
								DownloadTaskManager.fetchRange(url, this,startOffset,endOffset);
							}
						}
					}else{
						Log.d("DownloadTaskManager_new", "fileName"+fileName);
						// Offline, saveToTmp is called on every pass until the tmp file has
						// content, and only then does the task reach state 5.
						if (this.fileName.startsWith("s")) {
							String fileNames = CacheDirectory.getRoot() + this.manager.bookId + "/tmp/" + fileName;
							Log.d("DownloadTaskManager_new", "filePathdir"+fileNames);
							if(FileWriteTask.hasContent(fileNames)){
								this.state = 5;
								break;
							}
							this.manager.saveToTmp(fileName);
						}else{
							this.state = 5;
						}
					}
					break;
				case 3:
					break;
				case 5:
					Log.d("DownloadTaskManager_new", fileName + " over time" +  (System.currentTimeMillis() - startMillis));
				}
				Thread.sleep(250L);
			}
		} catch (Exception ex) {

		}
	}
		
}
