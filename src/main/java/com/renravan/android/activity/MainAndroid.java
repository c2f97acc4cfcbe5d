/*
 * Launch screen that shows the splash layout and routes the user onward. onCreate sets up the data
 * layer and AppUtils, warns when Wi-Fi is off, and starts ApkUpdater's check, which reports to the
 * UpdateHandler. onCreateDialog builds the mandatory-update and download-progress dialogs from
 * updateInfo. startSplashDelay posts a message 1500 ms later. enterNextScreen opens ChoseMoonsAge_
 * when no baby age is stored, otherwise FragmentAactivityM_, and closes this screen. installApk
 * starts the package installer for a downloaded file and ends the process.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renravan.android.R;
import com.renravan.android.net.ApkUpdater;
import com.renravan.android.net.FileUploader;
import com.renravan.android.net.SongEntry;
import com.renravan.android.server.DownloadThread;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.BabyAgeUtil;
import com.renravan.android.tool.Logger;
import com.renravan.android.tool.MessageDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MainAndroid extends Activity {
	Activity self;
	String logTag = "MainAndroid";
	private ViewPager guidePager;
	/**
	 * Three guide pages backed by MainImagePagerAdapter.
	 */
	int[] guideImages = { R.drawable.new_feature_1, R.drawable.new_feature_2,
			R.drawable.new_feature_3 };
	private PagerAdapter guideAdapter = new MainImagePagerAdapter(this);;
	DownloadThread serverClient = null;
	Handler handler = new UpdateHandler(this);;
	MessageDialog dialogHelper;

	/**
	 * 把应用图标从assets复制到本地目录，已存在时不复制
	 */
	void copyLauncherIcon() throws IOException {
		// getResourceAsStream looks up the icon inside the app package, not on disk.
		InputStream resourceAsStream = getClass().getResourceAsStream("/assets/ic_launcher.png");
		File file = new File(AppUtils.rootDir + AppUtils.iconFileName);
		boolean exists = file.exists();
		try {
			// The icon is copied only when the target file is missing; otherwise the stream is
			// just closed.
			if (!exists) {
				file.createNewFile();
				FileOutputStream stream = new FileOutputStream(file);
				// Copies one byte per read until read returns -1 at end of stream.
				for (int read = resourceAsStream.read(); read != -1; read = resourceAsStream.read()) {
					stream.write(read);
				}
				stream.flush();
				stream.close();
				resourceAsStream.close();
				return;
			}
			if (resourceAsStream != null) {
				resourceAsStream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 安装下载好的apk，然后退出应用
	 */
	void installApk(File file) {
		if (file.exists()) {
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
			startActivity(intent);
			finish();
			// finish is followed by System.exit, so the whole process ends once the installer is
			// launched.
			System.exit(0);
		}
	}

	/**
	 * 闪屏1500ms后跳转
	 */
	public final void startSplashDelay() {
		// The message reaches UpdateHandler after 1500 ms.
		handler.sendEmptyMessageDelayed(140521352, 1500);

	}

	/**
	 * 根据情况跳转下一个界面
	 */
	public final void enterNextScreen() {

		FileUploader fileUploader = new FileUploader(getApplicationContext());
		// firstLaunch defaults to false; when true, a row with username "GuideActivity" is
		// inserted into the "biao" table.
		if (firstLaunch) {
			// 把引导界面第一次启动的值存储到数据库中
			ContentValues values = new ContentValues();
			values.put("username", "GuideActivity");
			database.insert("biao", null, values);
		}
		Intent intent = new Intent();
		int[] md = BabyAgeUtil.loadBabyAgeFromActivity(this);
		Logger.info(logTag, "md[0] = " + md[0]);
		Logger.initScreenSize(this);
		// md[0] == -1 means no baby age could be loaded, so the user goes to age selection with
		// "ablepass" set to true.
		if (md[0] == -1) {
			intent.putExtra("ablepass", true);
			intent.setClass(this, ChoseMoonsAge_.class);
		} else {
			intent.setClass(this, FragmentAactivityM_.class);
		}
		startActivity(intent);
		// Finishing removes the splash from the back stack, so Back does not return to it.
		this.finish();
		return;
	}

	private SQLiteDatabase database;
	private boolean firstLaunch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bottom_page);
		guidePager = (ViewPager) findViewById(R.id.viewpager);
		self = this;
		int version = AppUtils.getVersion(getApplicationContext());
		// Sets up the DAO master and session before the rest of startup.
		BaseApplication.getDaoMaster(getApplicationContext());
		BaseApplication.getDaoSession(getApplicationContext());
		Logger.info(logTag, "version = " + version);
		// 检测wifi连接
		if (!AppUtils.isWifiConnected(getApplicationContext()))
			Toast.makeText(getApplicationContext(), "未检测到WIFI连接", 1000).show();
		AppUtils.init(this);
		// 初始化闪屏布局
		splashImage = (ImageView) findViewById(R.id.splash);
		// Runs last, after AppUtils.init, and results come back through handler.
		new ApkUpdater(getApplicationContext(), handler, "apk", version)
				.checkUpdate();
	}

	ImageView splashImage;
	SongEntry updateInfo;

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		// Uses updateInfo.title as its message, so updateInfo must be filled before this dialog is
		// shown; cancelling it goes to ExitOnCancelListener.
		case 1201161127:
			DialogInterface.OnCancelListener listener = new ExitOnCancelListener(this);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			dialog = builder.setTitle("必要更新").setMessage(updateInfo.title)
					.setOnCancelListener(listener)
					.setPositiveButton("更新", new MainRetryListener(this))
					.setNegativeButton("退出", new ExitListener(this)).create();
			break;
		case 1201161128:
			// 读取自定义布局
			View view = getLayoutInflater().inflate(R.layout.layout_progress,
					null);
			// progressBar and progressText are kept in fields so the download's progress can be
			// shown later.
			progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
			progressText = (TextView) view.findViewById(R.id.percent);
			// 指定对话框的取消事件，一般是按一下返回键
			DialogInterface.OnCancelListener cancelListener = new StopAndExitOnCancelListener(
					this);
			// setCancelable(false) means Back does not dismiss it, leaving the Cancel button as
			// the way out. show() displays it at once, while it is still being created.
			dialog = new AlertDialog.Builder(this).setTitle("正在更新，请稍后...")
					.setView(view).setCancelable(false)
					.setMessage(updateInfo.title)
					.setOnCancelListener(cancelListener)
					.setNegativeButton("取消", new StopAndExitListener(this))
					.show();
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	ProgressBar progressBar;
	TextView progressText;
}
