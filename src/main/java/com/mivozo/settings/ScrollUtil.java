package com.mivozo.settings;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

import java.util.Timer;

/**
 * Shared scroll, cache and brightness state plus helpers. The fields are plain non-volatile
 * statics, so writes from other threads have no visibility guarantee.
 */
public final class ScrollUtil {

	/**
	 * 每次滑动的X轴距离
	 */
	public static int scrollDeltaX = 0;
	/**
	 * 每次滑动的Y轴距离
	 */
	public static int scrollDeltaY = 0;
	/**
	 * 缓存的文字信息，客户端自行读取本地文字时使用
	 */
	public static String cachedText = null;
	/**
	 * 缓存的图片路径，上文件管理接口获取后 传入
	 */
	public static String cachedPath = null;
	
	
	/**
	 * 缓存的图片名称
	 */
	public static String cachedName = null;

	/**
	 * 是否正在滑动
	 */
	public static boolean scrolling = false;

	/**
	 * 上次的链接
	 */
	public static String lastUrl = null;

	/**
	 * 是否已暂停
	 */
	public static boolean paused = false;

	/**
	 * 定时器--控制滚动速度
	 */
	public static Timer scrollTimer = null;

	/**
	 * 滚动到底部是否有滑动效果
	 */
	public static boolean inertia = false;
	
	/**
	 * 当前Activity
	 */
	public static Activity currentActivity = null;
	
	/**
	 * 单位页面最小偏移值
	 */
	public static int minY = 0;
	/**
	 * 单位页面最大偏移值
	 */
	public static int maxY = 0;
	
	/**
     * 获取系统屏幕亮度，失败时返回0
     */
	public static int getScreenBrightness(Activity act) {
		// 0 is also returned when the setting is missing or unreadable.
		int value = 0;
		ContentResolver cr = act.getContentResolver();
		try {
			value = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS);
		} catch (Exception snfe) {
			// swallowed, return 0
			snfe.printStackTrace();
		}
		return value;
	}
	
	/**
	 * 获取shareprefence中的整型值
	 * @param activity
	 * @param prefName
	 * @param key
	 * @param def
	 * @return
	 */
	public static int getIntPref(Context activity, String prefName, String key, int def){
		SharedPreferences settings = null;
		// A null context makes this return -1 rather than def.
		int a = -1;
	    try {
	    	settings = activity.getSharedPreferences(prefName, Context.MODE_PRIVATE);
	    	a = settings.getInt(key, def);
		}catch (NullPointerException e) {
		}
	    return a;
	}
	
	/**
	 * 调整亮度
	 * @param act
	 * @param f
	 */
	public static void adjustBrightness(Activity act, float f){
		Log.e("NormalUtil", "亮度调节了、、、");
		WindowManager.LayoutParams lp = act.getWindow().getAttributes();
		// f is on a 0–255 scale. For example, 0.5 plus f=51 gives 0.7. A window with no brightness
		// override holds -1 here, so the system brightness is taken as the starting point.
		if (lp.screenBrightness < 0) lp.screenBrightness = getScreenBrightness(act) / 255f;
		lp.screenBrightness += f/255f;
		
		// This keeps the window brightness between 0.2 and 1.
		if(lp.screenBrightness >1){
			lp.screenBrightness = 1f;
		}else if(lp.screenBrightness < 0.2){
			lp.screenBrightness = 0.2f;
		}
		Log.e("NormalUtil", "lp.screenBrightness= "+lp.screenBrightness);
		act.getWindow().setAttributes(lp);
	}
	
	/**
	 * 设置亮度
	 * 
	 * @param activity activity 
	 * 
	 * @param brightness 0--255
	 */
	public static void setBrightness(Activity activity, int brightness) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		// There is no clamping here. 255 maps to 1.0 and 128 to about 0.5, while values outside
		// 0–255 pass through unchanged.
		lp.screenBrightness = Float.valueOf(brightness) * (1f / 255f);
		activity.getWindow().setAttributes(lp);
	}
	
	/**
	 * Whether or not to use the automatic brightness mode.
	 */
	public static boolean isAutoBrightness(ContentResolver aContentResolver) {
		boolean automicBrightness = false;
		try {
			// This stays false when the mode setting is missing.
			automicBrightness = Settings.System.getInt(aContentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		return automicBrightness;
	}
	
	/**
	 * Turns off automatic brightness.
	 */
	public static void disableAutoBrightness(Activity act) {
		ContentResolver cr = act.getContentResolver();
		// This changes the system-wide setting, not only this window.
		Settings.System.putInt(cr, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
	}

	/**
	 * Turns on automatic brightness.
	 */
	public static void enableAutoBrightness(Activity act) {
		ContentResolver cr = act.getContentResolver();
		Settings.System.putInt(cr, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
	}

	
	/**
	 * 保存shareprefence中的整型值
	 * @param activity
	 * @param prefName
	 * @param key
	 * @param value
	 */
	public static void putIntPref(Context activity, String prefName, String key, int value){
		SharedPreferences settings = activity.getSharedPreferences(prefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor localEditor = settings.edit();
		localEditor.putInt(key, value);
		// commit writes synchronously on the calling thread.
		localEditor.commit();
	}
}
