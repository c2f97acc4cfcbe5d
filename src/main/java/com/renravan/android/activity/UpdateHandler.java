/*
 * Runs MainAndroid's startup update flow. Codes 1398278 and 1398279 store the SongEntry from
 * msg.obj and show an update dialog whose buttons either resume the splash delay or end the app.
 * Code 1201161128 clears the update directory and starts a DownloadThread with activity.handler.
 * Codes 5 and 1 show progress and check the finished file. The remaining codes hide the splash or
 * go on to the next screen.
 */
package com.renravan.android.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.renravan.android.R;
import com.renravan.android.net.SongEntry;
import com.renravan.android.server.DownloadThread;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.Logger;
import com.renravan.android.tool.MessageDialog;
import com.renravan.android.tool.Md5Util;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;

final class UpdateHandler extends Handler
{

	UpdateHandler(MainAndroid mainandroid)
	{
		activity = mainandroid;
	}

	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 1398276: 
			activity.startSplashDelay();
			break;

		case 1398278:
			// Button 1 starts the download through UpdateRetryListener; button 3 dismisses the
			// dialog and resumes startup through UpdateDismissListener.
			activity.updateInfo = (SongEntry) msg.obj;
			activity.dialogHelper = MessageDialog.create(activity.self);
			activity.dialogHelper.setStyle(1);
			activity.dialogHelper.setTitle("\u66F4\u65B0");
			activity.dialogHelper.setMessage(activity.updateInfo.title);
			activity.dialogHelper.setButton(1, "\u66F4\u65B0", new UpdateRetryListener(this));
			activity.dialogHelper.setButton(3, "\u53D6\u6D88", new UpdateDismissListener(this));
			activity.dialogHelper.show(activity.splashImage);
			break;

		case 1398279:
			// Same dialog, but button 3 uses MandatoryUpdateExitListener, so declining ends the
			// process.
			activity.updateInfo = (SongEntry) msg.obj;
			activity.dialogHelper = MessageDialog.create(activity.self);
			activity.dialogHelper.setStyle(1);
			activity.dialogHelper.setTitle("\u5FC5\u8981\u66F4\u65B0");
			activity.dialogHelper.setMessage(activity.updateInfo.title);
			activity.dialogHelper.setButton(1, "\u66F4\u65B0", new MandatoryUpdateRetryListener(this));
			activity.dialogHelper.setButton(3, "\u53D6\u6D88", new MandatoryUpdateExitListener(this));
			activity.dialogHelper.show(activity.splashImage);
			break;

		case 1201161128: 
			// Needs updateInfo and dialogHelper from code 1398278 or 1398279 first; updateDir is
			// cleared before the dialog is rebuilt with progress views.
			AppUtils.deleteFile(new File(AppUtils.updateDir));
			activity.dialogHelper.dismiss();
			activity.dialogHelper.setStyle(1);
			activity.dialogHelper.setTitle("\u66F4\u65B0");
			activity.dialogHelper.setMessage(activity.updateInfo.title);
			// Kept on the activity so that code 5 can update these two views.
			activity.progressText = activity.dialogHelper.getProgressText();
			activity.progressBar = activity.dialogHelper.getProgressBar();
			activity.dialogHelper.setButton(2, "\u53D6\u6D88", new UpdateDownloadCancelListener(this));
			activity.dialogHelper.show(activity.splashImage);
			activity.serverClient = new DownloadThread((new StringBuilder("http://update.example")).append(activity.updateInfo.album).toString(),
					AppUtils.updateFileName, AppUtils.updateDir, activity.handler);
			activity.serverClient.start();
			break;

		case 140521352: 
			try
			{
				// A failed icon copy is only printed, and the splash is hidden and the next screen
				// entered either way.
				activity.copyLauncherIcon();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			activity.splashImage.setVisibility(View.GONE);
			activity.enterNextScreen();
			break;

		case 140521353: 
			activity.splashImage.setVisibility(View.GONE);
			activity.enterNextScreen();
			break;

		case 1:
			// The download is looked for under its name plus "dll", so dir "/u/" and name "a.apk"
			// give "/u/a.apkdll".
			String s = (new StringBuilder(String.valueOf(AppUtils.updateDir))).append(AppUtils.updateFileName).toString();
			File file = new File(s);
			File file1 = new File((new StringBuilder(String.valueOf(s))).append("dll").toString());
			if (file1.exists())
			{
				String md5_ = Md5Util.getFileMd5(file1);
				Logger.debug(activity.logTag, (new StringBuilder("md5_ = ")).append(md5_).toString());
				Logger.debug(activity.logTag, (new StringBuilder("filemd5 = ")).append(activity.updateInfo.cover).toString());
				// The file is renamed and installed only when its MD5 equals updateInfo.cover and
				// its signatures match the installed app. Otherwise, or when the file is absent, a
				// toast shows and the process exits.
				if (activity.updateInfo.cover.equals(md5_) && isSignedAsInstalled(activity.getApplicationContext(), file1))
				{
					file1.renameTo(file);
					activity.installApk(file);
				} else
				{
					Toast.makeText(activity.getApplicationContext(), "\u66F4\u65B0\u5931\u8D25", 1000).show();
					activity.finish();
					System.exit(0);
				}
			} else
			{
				Toast.makeText(activity.getApplicationContext(), "\u66F4\u65B0\u5931\u8D25", 1000).show();
				activity.finish();
				System.exit(0);
			}
			break;

		case 5:
			// arg2 is shown as a percentage, so 42 displays "42%" and sets the bar to 42.
			int progress = msg.arg2;
			activity.progressText.setText((new StringBuilder(String.valueOf(progress))).append("%").toString());
			activity.progressBar.setProgress(progress);
			break;

		case 153277: 
			Toast.makeText(activity.getApplicationContext(), activity.getApplicationContext().getString(R.string.no_wifi), 1000).show();
			activity.enterNextScreen();
			break;
		}
	}

	/**
	 * Returns true only when the archive parses, carries at least one signature, uses this app's
	 * package name, and its signatures as a set equal the installed package's. Order and
	 * duplicates are ignored, and a missing installed package gives false.
	 */
	private static boolean isSignedAsInstalled(Context context, File apk)
	{
		PackageManager pm = context.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null || archive.signatures.length == 0
				|| !context.getPackageName().equals(archive.packageName))
			return false;
		try
		{
			PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			return installed.signatures != null
					&& new HashSet<Object>(Arrays.asList(installed.signatures)).equals(new HashSet<Object>(Arrays.asList(archive.signatures)));
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return false;
		}
	}

	final MainAndroid activity;
}
