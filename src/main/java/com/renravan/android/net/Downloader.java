/*
 * Copies an input stream to a file in 1024-byte reads and posts progress and completion messages
 * to an optional Handler. A caller gets an instance from create and calls save on a worker thread.
 * cancel may be called from another thread: the volatile flag stops the copy loop, and save then
 * deletes the partial file.
 */
package com.renravan.android.net;

import android.os.Handler;
import android.os.Message;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class Downloader {
	String tag = "StreamTool";
	volatile boolean cancelled = false;
	InputStream input;
	String path;
	Handler handler;
	long total;

	private Downloader(InputStream input, String path, Handler handler,
			long total) {
		cancelled = false;
		this.input = input;
		this.path = path;
		this.handler = handler;
		this.total = total;
	}

	public static Downloader create(InputStream input, String path,
			Handler handler, long total) {
		return new Downloader(input, path, handler, total);
	}

	private void copy(InputStream in, OutputStream out, Handler handler,
			long total) throws IOException {
		if ((in == null) || (out == null)) {
			return;
		}
		BufferedInputStream bis = new BufferedInputStream(in);
		BufferedOutputStream bos = new BufferedOutputStream(out);
		byte[] buff = new byte[1024];
		int loaded = 0;
		int readSize = 0;
		// The flag is checked after each read, so a cancel takes effect within one buffer.
		while (((readSize = bis.read(buff)) != -1) && (cancelled == false)) {
			bos.write(buff, 0, readSize);
			// loaded counts reads, not bytes, and a progress message is considered on every 12th
			// read.
			loaded++;
			if (loaded % 12 == 0) {
				if (handler != null) {
					// progress message
					Message msg = handler
							.obtainMessage(5);
					msg.arg1 = (int) total;
					// No progress is sent when total is 0 or less, or once loaded has reached
					// total.
					if (total > 0 && loaded < total) {
						// Example: loaded 24 and total 1000 give (24 / 1000) * 100, which becomes
						// 2 after truncation to int.
						msg.arg2 = (int) ((float) loaded / total * 100.0F);
						handler.sendMessage(msg);
					}
				}
			}
			bos.flush();
		}
		// finished message
		if(handler != null && !cancelled)
		handler.sendMessage(handler.obtainMessage(1));
		bos.close();
		out.close();
		bis.close();
		in.close();
	}

	public final void cancel() {
		cancelled = true;
	}

	public final void save() throws IOException {
		if ((input == null) || (path == null))
			return;

		OutputStream output = new FileOutputStream(path);
		try {
			copy(input, output, handler, total);
		} finally {
			output.close();
			input.close();
		}
		// Runs after both streams are closed; the completion message was already suppressed inside
		// copy.
		if (cancelled)
			new File(path).delete();

	}
}
