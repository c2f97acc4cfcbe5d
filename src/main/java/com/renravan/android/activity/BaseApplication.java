/*
 * Keeps the first Application instance in a static field and lazily creates one shared database
 * master and session. onCreate sets up the Cube library, xUtils, LocalLog, an image cache and the
 * crash handler before any activity starts.
 */
package com.renravan.android.activity;

import android.app.Application;
import android.content.Context;

import com.renravan.android.sql.DaoMaster;
import com.renravan.android.sql.DaoSession;
import com.renravan.net.LocalLog;

/**
 * 启动应用时创建的单例, 保存应用级别信息
 **/
public class BaseApplication extends Application {
	private static BaseApplication instance;

	/**
	 * Both are static, created on first request and then reused for the process lifetime;
	 * getDaoSession also creates the master if needed.
	 */
	private static DaoMaster daoMaster;
	private static DaoSession daoSession;

	/**
	 * 提供Helper, 提供Session时使用
	 */
	public static DaoMaster getDaoMaster(Context context) {
		if (daoMaster == null) {
			// Opens the "ikid-db" database with a null cursor factory and a writable connection.
			DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context,
					"ikid-db", null);
			daoMaster = new DaoMaster(helper.getWritableDatabase());
		}
		return daoMaster;
	}

	/**
	 * 提供Session
	 */
	public static DaoSession getDaoSession(Context context) {
		if (daoSession == null) {
			if (daoMaster == null) {
				daoMaster = getDaoMaster(context);
			}
			daoSession = daoMaster.newSession();
		}
		return daoSession;
	}

	public void onCreate() {
		super.onCreate();

		if (instance == null) {
			instance = this;
		}

		in.srain.cube.Cube.onCreate(this);
		// x.http() and x.view() of the other version's screens need xUtils set up first.
		org.xutils.x.Ext.init(this);

		// 初始化 LocalLog
		LocalLog.init(this);

		// The file cache goes to the img folder under the app cache dir, with the library's
		// default memory and file sizes.
		in.srain.cube.image.ImageLoaderFactory.customizeCache(getApplicationContext(),
				in.srain.cube.image.ImageLoaderFactory.getDefaultMemoryCacheSizeInKB(), getCacheDir() + "/img",
				in.srain.cube.image.ImageLoaderFactory.DEFAULT_FILE_CACHE_SIZE_IN_KB);
		CrashHandler.getInstance().init(getApplicationContext());
	}

	public static BaseApplication getApplication() {
		return instance;
	}

	public void onTerminate() {
		super.onTerminate();
	}

}
