package com.renravan.android.tool;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 本地媒体文件扫描：找出存放音乐的目录，再扫描选定目录中的音乐文件。结果通过 ScanCallback 返回，
 * 在调用者的线程（findMusicFolders）或扫描线程（scanMusicFiles）上回调。
 */
public final class MediaFileScanner {
	public static final String[] audioTypes = { ".mp3", ".wma", ".wav", ".aac", ".m4a", ".ogg", ".amr", ".flac", ".mid" };
	public static final String[] videoTypes = { ".mp4", ".3gp", ".avi", ".rmvb", ".mkv", ".flv", ".wmv" };
	public static final String[] imageTypes = { ".jpg", ".jpeg", ".png", ".gif", ".bmp" };
	// 正在扫描；清除后扫描在下一个文件前停止
	public static boolean running = false;
	// 停止搜索与报告错误（存储设备移除时）
	public static MediaFileScanner searchState;
	public static MediaFileScanner errorReporter;
	private static MediaFileScanner instance;

	final Object lock = new Object();
	private ScanCallback callback;

	private MediaFileScanner(Context context) {
		IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_EJECT);
		filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
		filter.addDataScheme("file");
		context.registerReceiver(new DeviceRemovedReceiver(), filter);
	}

	public static synchronized MediaFileScanner getInstance(Context context) {
		if (instance == null) {
			instance = new MediaFileScanner(context.getApplicationContext());
			searchState = instance;
			errorReporter = instance;
		}
		return instance;
	}

	static void prepareScan() {
		running = true;
	}

	/** 文件的扩展名在 types 中时报告它的路径 */
	static void scanFile(MediaFileScanner scanner, File file, String[] types, ScanCallback callback) {
		String name = file.getName().toLowerCase();
		for (String type : types) {
			if (name.endsWith(type)) {
				callback.onText(file.getPath());
				return;
			}
		}
	}

	/**
	 * 在存储卡上找含有音乐文件的目录（最多 depth 层、limit 个），每个目录报告一次路径，最后 onDone。
	 */
	public void findMusicFolders(int depth, int limit, ScanCallback callback) {
		this.callback = callback;
		synchronized (lock) {
			prepareScan();
		}
		List roots = new ArrayList();
		HashMap root = new HashMap();
		root.put("file", Environment.getExternalStorageDirectory());
		roots.add(root);
		Collections.sort(roots, new UsedSpaceComparator(this));
		List found = new ArrayList();
		for (int i = 0; i < roots.size(); i++) {
			findIn((File) ((HashMap) roots.get(i)).get("file"), depth, limit, found);
		}
		synchronized (lock) {
			if (running)
				callback.onDone(true);
		}
	}

	private void findIn(File dir, int depth, int limit, List found) {
		File[] children = dir.listFiles();
		if (children == null || found.size() >= limit || !running) {
			return;
		}
		for (File child : children) {
			if (child.isFile() && isAudio(child)) {
				found.add(dir);
				callback.onText(dir.getPath());
				break;
			}
		}
		if (depth > 0) {
			File[] subs = dir.listFiles(new DirectoryFilter(this));
			if (subs == null) {
				return;
			}
			for (File sub : subs) {
				findIn(sub, depth - 1, limit, found);
			}
		}
	}

	private static boolean isAudio(File file) {
		String name = file.getName().toLowerCase();
		for (String type : audioTypes) {
			if (name.endsWith(type))
				return true;
		}
		return false;
	}

	/** 在扫描线程中扫描各目录中的音乐文件（不含子目录） */
	public void scanMusicFiles(List files, int columns, ScanCallback callback) {
		this.callback = callback;
		new Thread(new FileScanTask(this, new ArrayList(files), 1, callback)).start();
	}

	public void stop() {
		synchronized (lock) {
			running = false;
		}
	}

	public void report(Exception exception) {
		if (callback != null)
			callback.onError(exception);
	}
}
