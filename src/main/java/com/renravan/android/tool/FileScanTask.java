/*
 * Runs one media scan over a list of directories and is meant for a worker thread. For each
 * directory it lists only the direct children and hands every regular file to
 * MediaFileScanner.scanFile. The extension list comes from mediaType: 1 audio, 2 video, 3 image.
 * Before each file it reads the static running flag under owner.lock, so another thread can stop
 * the scan. A stopped scan returns without calling onDone.
 */
package com.renravan.android.tool;

import java.io.File;
import java.util.HashMap;
import java.util.List;

final class FileScanTask implements Runnable {
	private final int mediaType;
	private final ScanCallback callback;
	/**
	 * Each element is cast to File, and only its path is used to build a fresh File.
	 */
	private final List files;
	private final HashMap cache;
	final MediaFileScanner owner;

	FileScanTask(MediaFileScanner owner,
			List files, int mediaType, ScanCallback callback) {
		this.owner = owner;
		this.files = files;
		this.mediaType = mediaType;
		this.cache = null;
		this.callback = callback;
	}

	@Override
	public final void run() {
		int i;
		// prepareScan runs while holding the same lock that guards the running flag.
		synchronized (this.owner.lock) {
			MediaFileScanner.prepareScan();
			i = 0;
		}
		for (; i < this.files.size(); i++) {
			File dir = new File(((File) this.files.get(i)).getPath());
			File[] children;
			// A directory that cannot be listed is skipped; the later ones are still scanned.
			if (dir.listFiles() == null) {
				continue;
			}
			if (this.mediaType == 1) {
				// The directory is listed a second time because its contents can change after the
				// check above, and a null result again skips it.
				children = dir.listFiles();
				if (children == null) {
					continue;
				}
				int j = children.length;
				for (int k = 0; k < j; k++) {
					File child = children[k];
					synchronized (this.owner.lock) {
						if (!MediaFileScanner.running) {
							return;
						}
					}
					if (child.isFile()) {
						MediaFileScanner scanner = this.owner;
						HashMap cache = this.cache;
						MediaFileScanner.scanFile(
								scanner, child,
								MediaFileScanner.audioTypes,
								this.callback);
					}
				}
			} else if (this.mediaType == 2) {
				children = dir.listFiles();
				if (children == null) {
					continue;
				}
				int m = children.length;
				for (int n = 0; n < m; n++) {
					File child = children[n];
					synchronized (this.owner.lock) {
						if (!MediaFileScanner.running) {
							return;
						}
					}
					if (child.isFile()) {
						MediaFileScanner scanner = this.owner;
						HashMap cache = this.cache;
						MediaFileScanner.scanFile(
								scanner, child,
								MediaFileScanner.videoTypes,
								this.callback);
					}
				}
			} else if (this.mediaType == 3) {
				children = dir.listFiles();
				if (children == null) {
					continue;
				}
				int i1 = children.length;
				for (int i2 = 0; i2 < i1; i2++) {
					File child = children[i2];
					synchronized (this.owner.lock) {
						if (!MediaFileScanner.running) {
							return;
						}
					}
					if (child.isFile()) {
						MediaFileScanner scanner = this.owner;
						HashMap cache = this.cache;
						MediaFileScanner.scanFile(
								scanner, child,
								MediaFileScanner.imageTypes,
								this.callback);
					}
				}
			} else {
				// Reported once for each listable directory, not once per task, and the loop
				// carries on.
				this.callback.onError(new Exception("未知搜索类型异常 mediaType-->"
						+ this.mediaType));
			}
		}
		// onDone(true) is sent only if no stop happened. It still fires when every directory was
		// skipped or the type was unknown.
		synchronized (this.owner.lock) {
			if (MediaFileScanner.running)
				this.callback.onDone(true);
		}
	}
}
