/*
 * Works out the app's cache folders on external storage once, when the class loads. If storage is
 * mounted, every path is built under the external root plus WODM, each ending in a separator, and
 * the six folders are created if absent; otherwise every path stays null. getRoot and
 * getContTempDir expose two of these paths, and fileExists checks any path without throwing.
 */
package com.mivozo.file;

import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * 文件路径管理
 */

public final class CacheDirectory {
	
	/** 当前存储根路径 */
	private static String rootDir = null;
	
	/** 漫画截图缓存路径 */
	private static String contDir = null;
	
	/** 漫画截图临时缓存路径 */
	private static String contTempDir = null;
	
	/** 广告图片缓存路径  */
	private static String imgAdDir = null;
	
	/** 图片临时缓存路径 */
	private static String imgTempDir = null;
	
	/** APK包存放路径 */
	private static String apkDir = null;
	
	/** EPUB临时文件存放路径 */
	private static String epubTempDir = null;
	
	private static boolean sdCardMounted = false;
	
	private static String sdCardRoot = null;
	
	/**
	 * True only when the folder checks below finish without a SecurityException.
	 */
	private static boolean dirsReady = false;
	
	
	static {
		sdCardMounted = Environment.MEDIA_MOUNTED.equals(Environment
		          .getExternalStorageState());
		if (sdCardMounted) {
			sdCardRoot = Environment.getExternalStorageDirectory().getPath();
			// Makes sure exactly one separator comes before WODM; for example, /storage/emulated/0
			// gives /storage/emulated/0/WODM/.
			if (!sdCardRoot.endsWith(File.separator)) {
				sdCardRoot += File.separator;
			}
			
			rootDir = sdCardRoot + "WODM" + File.separator;
			contDir = rootDir + "cont" + File.separator;
			contTempDir = rootDir + "conttemp" + File.separator;
			imgAdDir = rootDir + "imgAd" + File.separator;
			imgTempDir = rootDir + "imgtemp" + File.separator;
			apkDir = rootDir + "apk" + File.separator;
			epubTempDir = rootDir + "EpubTempFile" + File.separator;

			//检查各目录是否存在
			  sdCardMounted = Environment.MEDIA_MOUNTED.equals(Environment
			            .getExternalStorageState());
			  // Storage state is read a second time just before creating folders. If it is no
			  // longer mounted, the paths stay set but nothing is created and dirsReady stays
			  // false.
			  if (sdCardMounted) {
				  try {
					  	File dir = new File(contDir);
						if (!dir.exists()) {
							dir.mkdirs();
						}
						//缓存临时文件
						File tempFile = new File(contTempDir);
						if (!tempFile.exists()) {
							tempFile.mkdirs();
						}
						File downFileDir = new File(imgAdDir);
						if (!downFileDir.exists()) {
							downFileDir.mkdirs();
						}
						File tempFileDir = new File(imgTempDir);
						if (!tempFileDir.exists()) {
							tempFileDir.mkdirs();
						}
						File apkFileDir = new File(apkDir);
						if (!apkFileDir.exists()) {
							apkFileDir.mkdirs();
						}
						
						File epubTempFileDir = new File(epubTempDir);
						if (!epubTempFileDir.exists()) {
							epubTempFileDir.mkdirs();
						}
						// Reached only after all six exists/mkdirs checks run without throwing.
						dirsReady = true;
				  } catch (SecurityException e) {
					Log.v("FileManager", "The SD Card can't be read or write...");
					e.printStackTrace();
				  }
			  }
		}
	}
	

	/**
	 * Null when storage was not mounted at class load.
	 */
	public static String getRoot() {
		return rootDir;
	}

	public static String getContTempDir() {
		return contTempDir;
	}
	
	/**
	 * Returns false both for a missing file and when the check throws; for example, a null path
	 * makes the File constructor throw, and that also ends here as false.
	 */
	public static boolean fileExists(String filePath){
		boolean fileExists = false;
		try {
			File file = new File(filePath);
			if(file.exists()){
				return true;
			}else{
				return false;
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fileExists;
	}
}
