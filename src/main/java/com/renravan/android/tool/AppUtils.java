package com.renravan.android.tool;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.renravan.android.activity.MediaPlayerMP3_S_;
import com.renravan.android.app.R;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.DownloadLoacl;
import com.renravan.android.sql.MusicDataInterface;

import java.io.File;

/**
 * Shared helpers: the app's directories on external storage, device and version info, time
 * formats, images, list heights, desktop shortcuts, notifications and download records.
 */
public class AppUtils {

	public static final boolean sdCardEnabled = Environment.MEDIA_MOUNTED
			.equals(Environment.getExternalStorageState());
	public static final String rootDir = Environment.getExternalStorageDirectory().getPath()
			+ "/renravan/";
	/** Photos, avatars, covers and the pictures fetched at login. */
	public static final String imageDir = rootDir + "image/";
	public static final String updateDir = rootDir + "update/";
	/** The launcher icon copied out of the apk, shared as the app's picture. */
	public static final String iconFileName = "ic_launcher.png";
	public static final String updateFileName = "update.apk";

	/** Download progress of DownloadServer: extras gid, count ("0".."100", "101" done, "-1" failed). */
	public static final String DOWNLOAD_UPDATA = "com.renravan.android.DOWNLOAD_UPDATA";
	/** The islocal value of a song queued for download (1 is a file found on the device). */
	public static final long DOWNLOAD_RECORD = 0L;

	/** Creates the app's directories. */
	public static void init(Context context) {
		new File(imageDir).mkdirs();
		new File(updateDir).mkdirs();
	}

	public static int getVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static boolean isWifiConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** [0] the device model, [1] the MAC address (the Android ID from Android 6), which the server takes as the user id. */
	public static String[] getDeviceInfo(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
		if (Build.VERSION.SDK_INT >= 23)
			return new String[] { Build.MODEL, Settings.Secure.getString(
					context.getContentResolver(), Settings.Secure.ANDROID_ID) };
		return new String[] { Build.MODEL, wifi.getConnectionInfo().getMacAddress() };
	}

	public static boolean isNumeric(String s) {
		return s != null && s.matches("[0-9]+");
	}

	/** Milliseconds as two-digit {hours, minutes, seconds}. */
	public static String[] formatTime(long msec) {
		long sec = msec / 1000;
		return new String[] { String.format("%02d", sec / 3600),
				String.format("%02d", sec / 60 % 60), String.format("%02d", sec % 60) };
	}

	/** A song's play time in seconds as "mm:ss". */
	public static String getMusicTime(int seconds) {
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	/** A name cut to 12 characters, with "..." when it is longer. */
	public static String getSubString(String name) {
		return name.length() > 12 ? name.substring(0, 12) + "..." : name;
	}

	/** Comma-separated keywords shown apart by spaces. */
	public static String formatKeywords(String keywords) {
		if (keywords == null || keywords.equals("null"))
			return "";
		return keywords.replace(",", "  ");
	}

	/** Shows the picture at url in view, through a disk cache under the app's cache dir "img" (cube's for a CubeImageView). */
	public static void loadImage(Context context, ImageView view, String url) {
		// A CubeImageView empties itself on each layout unless cube's own loader gave it the url.
		if (view instanceof in.srain.cube.image.CubeImageView) {
			((in.srain.cube.image.CubeImageView) view).loadImage(in.srain.cube.image.ImageLoaderFactory.create(context), url);
			return;
		}
		imageLoader(context).displayImage(url, view);
	}

	/** Universal-Image-Loader, set up on its first use with the disk cache "img" under the app's cache dir. */
	public static ImageLoader imageLoader(Context context) {
		ImageLoader loader = ImageLoader.getInstance();
		if (!loader.isInited()) {
			Context app = context.getApplicationContext();
			loader.init(new ImageLoaderConfiguration.Builder(app)
					.diskCache(new UnlimitedDiskCache(new File(app.getCacheDir(), "img")))
					.defaultDisplayImageOptions(new DisplayImageOptions.Builder()
							.cacheInMemory(true).cacheOnDisk(true).build())
					.build());
		}
		return loader;
	}

	/** Decodes an image file, scaled down to about the screen width. */
	public static Bitmap loadBitmap(Context context, String path) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		int width = context.getResources().getDisplayMetrics().widthPixels;
		opts.inSampleSize = Math.max(1, opts.outWidth / Math.max(1, width));
		opts.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, opts);
	}

	/** The largest centred circle of the bitmap, for avatars. */
	public static Bitmap toRoundBitmap(Bitmap bitmap) {
		int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
		int left = (bitmap.getWidth() - side) / 2;
		int top = (bitmap.getHeight() - side) / 2;
		Bitmap out = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		canvas.drawCircle(side / 2f, side / 2f, side / 2f, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, new Rect(left, top, left + side, top + side),
				new Rect(0, 0, side, side), paint);
		return out;
	}

	/** Makes a list inside a scroll view as tall as all its rows, so none is hidden. */
	public static void fitListViewHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null)
			return;
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			item.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
			height += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		if (params == null)
			return;
		params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}

	/** Deletes a file, or a directory with all it holds. */
	public static void deleteFile(File file) {
		File[] children = file.listFiles();
		if (children != null)
			for (File child : children)
				deleteFile(child);
		file.delete();
	}

	public static void addShortcut(Context context, long listId, String name) {
		addIconShortcut(context, listId, name, false, R.drawable.ic_launcher);
	}

	/** Puts a launcher shortcut on the desktop that opens the player on the list listId. */
	public static void addIconShortcut(Context context, long listId, String name,
			boolean oneKey, int icon) {
		Intent open = new Intent(context, MediaPlayerMP3_S_.class);
		open.setAction(Intent.ACTION_MAIN);
		open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		open.putExtra("listid", listId);
		open.putExtra("position", 0);
		open.putExtra("isyijian", oneKey);
		Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
		shortcut.putExtra("duplicate", false);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				Intent.ShortcutIconResource.fromContext(context, icon));
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, open);
		context.sendBroadcast(shortcut);
	}

	public static void showNotification(Context context, long id, String title, boolean ongoing,
			int icon) {
		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			nm.createNotificationChannel(new NotificationChannel("renravan", title,
					NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, "renravan");
		} else {
			builder = new Notification.Builder(context);
		}
		builder.setSmallIcon(icon).setContentTitle(title).setOngoing(ongoing);
		nm.notify(title, (int) id, builder.build());
	}

	/** Removes every notification shown under this title. */
	public static void cancelNotification(Context context, String title) {
		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		for (StatusBarNotification n : nm.getActiveNotifications())
			if (title.equals(n.getTag()))
				nm.cancel(n.getTag(), n.getId());
	}

	/**
	 * Stores a song in the download table, unless it is there already: the remote file in
	 * downpath, the local file it is saved to in filepath, progress 0. DownloadServer only
	 * downloads songs stored here.
	 */
	public static void saveMusicRecord(Context context, long isLocal, MusicDataInterface music) {
		DaoManage dao = DaoManage.GetDao(context);
		if (dao.getallDownloadLoaclOfID(music.getDid()) != null)
			return;
		new File(rootDir + "music/").mkdirs();
		dao.insterDownFile(new DownloadLoacl(null, music.getDid(), System.currentTimeMillis(),
				music.getName(), music.getClassify(), music.getKeyword(), music.getCover(),
				music.getLyricpath(), rootDir + "music/" + music.getDid() + ".mp3", music.getAge(),
				"", "0", isLocal, music.getBelong(), music.getFilepath(), music.getCover(), 0L));
	}
}
