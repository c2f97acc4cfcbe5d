/*
 * A Runnable that writes its data bytes to path, creating the parent directories first, and
 * records the outcome in status. hasContent reports whether a file exists and holds at least one
 * byte.
 */
package com.mivozo.CartoonPlayer;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

public final class FileWriteTask implements Runnable {

	public String path;
	byte[] data;
	public int status;

	/*
	 * status, 0: 无 1: 成功 2: 失败
	 */

	;
	public static boolean hasContent(String filePathName) {
        File file = new File(filePathName);
        Log.d("FileWriteTask", "path:" + file.getPath());
        if (file.exists()) {
        	Log.d("FileWriteTask", "path:" + file.getPath() + " :" + file.length());
                if (file.length() > 0){
                    return true;
                }
        }
        return false;
    }
	@Override
	public final void run() {
		try {
			File file = new File(path);
			// A path without "/" makes substring throw, which ends in status 2.
			File dir = new File(path.substring(0,path.lastIndexOf("/")));
			if(!dir.exists()){
				dir.mkdirs();
			}
			// An existing file is left as it is and still counts as success.
			if(!file.exists()){
				FileOutputStream fos = new FileOutputStream(file);
				try {
					fos.write(data);
					fos.flush();
				} finally {
					fos.close();
				}
			}
			status = 1;
			return;
		} catch (Exception ex) {
			ex.printStackTrace();
			status = 2;
		}
	}
}
