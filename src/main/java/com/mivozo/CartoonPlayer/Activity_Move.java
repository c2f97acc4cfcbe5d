/*
 * Full-screen cartoon player screen. initPlayer reads the play URL, local path and id from the
 * launching intent and prefers an existing local file. It publishes that address and the screen
 * size through static CartoonView fields, binds the layout, and hands playerHandler and the
 * episode number to the CartoonView. The menu, episode, brightness and share popups are built
 * lazily, and each show method makes the overlay, bottom and control layouts visible together.
 * Much of the state is static and shared with CartoonView and the listener classes. onPause and
 * onResume save and restore CartoonView.swipeArmed and manage screen brightness.
 */
package com.mivozo.CartoonPlayer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.mivozo.file.CacheDirectory;
import com.mivozo.net.DownloadListener;
import com.mivozo.net.DownloadResponse;
import com.mivozo.net.StreamUtil;
import com.mivozo.settings.ScrollUtil;

import com.renravan.android.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Activity_Move extends Activity implements DownloadListener {
	/**
	 * Set true as soon as initPlayer shows the loading layout; while it or isBusy is true, the
	 * menu key only shows a toast.
	 */
	public static boolean isLoading = false;

	public static String cId = null;

	public static String pId = null;

	public static String coverImagePath = null;

	/**
	 * Episode number handed to CartoonView.attach; initPlayer lowers it by one when it is above 1,
	 * so 3 becomes 2 while 1 and 0 stay unchanged.
	 */
	public static int currentEpisode;

	public static String pName = null;

	private static String providerName = "provider";

	public TextView percentView;

	public RelativeLayout loadingLayout;

	public Activity selfActivity;

	public TextView cNameView;

	static String TAG = "Activity_Move";

	public static boolean isBusy = false;

	public static String cName = null;

	/**
	 * Text after the first comma of the downloaded info, set in onSuccess before SendWhat6Thread
	 * starts.
	 */
	public static String postInfo;

	public static boolean dialogShown = false;

	private String networkType = "";

	/**
	 * The "url" extra that last initialized the player; onNewIntent rebuilds only when a new
	 * intent carries a different one.
	 */
	public static String previousUrl;

	public static String tempUrl;

	public static String extraText = "";

	public static int episodeCount = 0;

	public static int retryCounter = 0;

	ProgressBar loadingBar;

	CartoonView cartoonView;

	public static int playMode = 0;

	SeekBar episodeSeekBar;

	Gallery episodeGallery;

	PopupWindow episodePopup;

	PopupWindow skipPopup;

	PopupWindow sharePopup;

	PopupWindow brightnessPopup;

	/**
	 * Starts as the "playurl" extra but is replaced by the local "path" when that file exists; an
	 * "http" prefix decides isOnline.
	 */
	public static String playUrl = null;

	public static String localPath = null;

	Handler mainHandler;

	public static String emptyText = "";

	public static int stepOne = 1;

	public static int stepTwo = 2;

	public static String pendingText = null;

	TextView statusView;

	TextView infoView;

	TextView batteryView;

	LinearLayout controlLayout;

	ToggleButton lockToggle;

	ProgressBar batteryLoadingBar;

	Handler uiHandler;

	public static long startTime = 0;

	RelativeLayout rootLayout;

	RelativeLayout bottomPanel;

	PopupWindow menuPopup;

	Button menuButton;

	RelativeLayout overlayLayout;

	TextView pNameView;

	private Dialog promptDialog;

	private View promptView;

	ProgressDialog progressDialog;

	/**
	 * True when playUrl starts with "http", so both http and https addresses count as online; it
	 * selects the dialog 12 variant and decides whether finishPlayback clears playUrl.
	 */
	public static boolean isOnline = false;

	public static boolean lowQuality = false;

	public static boolean outOfMemory = false;

	int popupHeight = 100;

	RelativeLayout bookmarkToastLayout;

	LoadingDialog loadingDialog = null;

	String[] pathHolder = new String[1];

	/**
	 * Chosen in initPlayer by exact screen width and appended to CartoonView.lastTag.
	 */
	public static String screenWidthStr = "4808000";

	public boolean canRestore = true;

	public static boolean exitRequested = false;

	/**
	 * Records which of dialogs 3 or 12 was built last.
	 */
	public int dialogType = 0;

	/**
	 * Counted down once per onError. The follow-up thread starts only when the count reaches
	 * zero or below, so with 3 the third completion triggers it, and any later ones start it
	 * again.
	 */
	public int episodesFetched = 3;

	/**
	 * Items of the online variant of dialog 12; failItems serves the offline variant, where
	 * ChoiceClickListener treats index 0 as replay and 1 as exit.
	 */
	public String[] replayExitItems = { "重新播放", "退出" };

	public String[] failItems = { "重新播放", "退出" };

	/**
	 * Items of dialog 3, handled through DialogChoiceListener.
	 */
	String[] playEndItems = { "继续下一话", "重新播放", "退出播放" };

	public String[] menuItems = { "跳转", "保存书签", "屏幕截图", "发送彩信", "返回" };

	String tempTitle = "";

	int counter = 0;

	/**
	 * Flipped by skipToNext between 0 and one past the current scene index.
	 */
	public int skipIndex = 0;

	/**
	 * True only when onResume turned off the system's automatic brightness, which tells onPause to
	 * switch it back on.
	 */
	private boolean restoreBrightness = false;

	Handler delayHandler = new Handler();

	// 电池的广播接收器
	BroadcastReceiver batteryReceiver = new BatteryReceiver(this);

	/**
	 * Passed to the CartoonView in initPlayer, which also queues message 12 on it before doing
	 * anything else.
	 */
	public Handler playerHandler = new MessageHandler(this);

	/**
	 * Posted once to uiHandler at the start of each initPlayer call.
	 */
	Runnable hideRunnable = new ClockUpdater(this);

	private BookmarkToastHandler bookmarkHandler = new BookmarkToastHandler(this);

	/**
	 * Order matters here: the screen size is stored in CartoonView before initMenuPopup reads it,
	 * and the intent fields are resolved before the view is attached. If "playurl" is null, the
	 * startsWith call throws inside the try, so isOnline, the pending file name and
	 * CartoonView.url keep their previous values while the layout is still built. onNewIntent also
	 * calls this method, so the layout and the menu popup are rebuilt for the new intent.
	 */
	private void initPlayer(Intent intent) {
		playerHandler.obtainMessage(12).sendToTarget();
		uiHandler = new Handler();
		uiHandler.post(hideRunnable);
		// 取得屏幕大小
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		int screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();

		CartoonView.screenWidth = screenWidth;
		CartoonView.screenHeight = screenHeight;

		Log.d("jrw", "CartoonView.SCREENWIDTH=" + CartoonView.screenWidth);
		Log.d("jrw", "CartoonView.SCREENHEIGHT=" + CartoonView.screenHeight);
		Log.d(TAG, "KKKKKKK screenWidth=" + screenWidth + " screenHeight=" + screenHeight);
		Log.d("jrw", "screenWidth(screenWidth*scaledDensity)=" + screenWidth);
		// Only exact matches count: a 240 or 320 pixel width gets its own string, and any other
		// width, such as 480 or 720, gets the default.
		if (screenWidth == 240) {
			screenWidthStr = "2403200";
		} else if (screenWidth == 320) {
			screenWidthStr = "3204800";
		} else {
			screenWidthStr = "4808000";
		}
		Log.d(TAG, "jrw screenWidthStr(getScreenWidth)" + screenWidthStr);

		// Appended on every call, including calls from onNewIntent.
		CartoonView.lastTag = CartoonView.lastTag + "&screen=" + screenWidthStr;

		try {
			playUrl = intent.getStringExtra("playurl");
			localPath = intent.getStringExtra("path");
			cId = intent.getStringExtra("c_id");
			Log.e(TAG, "p_id=" + pId + "-----c_id=" + cId + "-----c_name=" + cName + "----onlineUrl=" + playUrl + "----p_name=" + pName
					+ "----coverImagePath=" + coverImagePath + "----current=" + currentEpisode);
			if (currentEpisode > 1)
				currentEpisode--;
			// An existing local copy wins over the "playurl" extra even when that extra is an http
			// address, which then makes the session offline.
			if (localPath != null && CacheDirectory.fileExists(localPath)) {
				playUrl = localPath;
			}
			if (playUrl.startsWith("http")) {
				isOnline = true;
			} else {
				isOnline = false;
			}
			// The pending download name and CartoonView both receive the same resolved address.
			DownloadTaskManager.pendingFileName = playUrl;
			CartoonView.url = playUrl;
			System.out.println("CartoonView.CartoonUrl=============" + CartoonView.url);

		} catch (Exception ex) {
			ex.printStackTrace();
			Log.d("jrw", "进入离线状态了------------------------------------------");
		}

		// This sits outside the try, so the screen is built even when intent handling failed.
		setContentView(R.layout.activity_monitor);

		loadingLayout = (RelativeLayout) findViewById(R.id.layout_loading);
		loadingLayout.setVisibility(View.VISIBLE);
		isLoading = true;

		percentView = (TextView) findViewById(R.id.text_percent);
		percentView.setText("10%");
		controlLayout = (LinearLayout) findViewById(R.id.layout_octopus);
		bottomPanel = (RelativeLayout) findViewById(R.id.layout_bottom);

		pNameView = (TextView) findViewById(R.id.text_cartoonname);
		pNameView.setText(pName);

		statusView = (TextView) findViewById(R.id.text_status);
		statusView.setText("");

		batteryView = (TextView) findViewById(R.id.view_battery_status);
		infoView = (TextView) findViewById(R.id.text_info);

		lockToggle = (ToggleButton) findViewById(R.id.toggle_button_lock);
		lockToggle.setOnCheckedChangeListener(new CheckedChangeListener(this));
		lockToggle.setOnClickListener(new CheckedLogListener(this));

		overlayLayout = (RelativeLayout) findViewById(R.id.frame_layout);

		menuButton = (Button) findViewById(R.id.button_menu);
		cNameView = (TextView) findViewById(R.id.text_view_cartoon_name);
		cNameView.setText(cName);

		batteryLoadingBar = (ProgressBar) findViewById(R.id.progress_battery);

		// Must run after the layout is set; onKeyDown and dismissMenuPopup use menuPopup without a
		// null check and rely on it being created here.
		initMenuPopup();
		registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		cartoonView = (CartoonView) findViewById(R.id.cartoonview);
		// attach receives the already lowered episode number.
		cartoonView.attach(playerHandler, currentEpisode);
		rootLayout = (RelativeLayout) findViewById(R.id.layout_body);
		rootLayout.setDrawingCacheEnabled(true);
	}

	/**
	 * Reuses the dialog until dismissLoadingDialog drops it; the next call after that creates a
	 * fresh one.
	 */
	void showLoadingDialog() {
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.createLoading(this);
		}
		loadingDialog.show();
	}

	void dismissLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	protected static void noop() {

	}

	void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Gives 24-hour hours and minutes, for example 14:07, with a new formatter on each call.
	 */
	static String currentTime() {
		return new SimpleDateFormat("HH:mm").format(new Date());
	}

	/**
	 * Requires showEpisodePanel to have built episodePopup first; onKeyDown checks for null before
	 * calling.
	 */
	final void hideEpisodePanel() {
		if (episodePopup.isShowing()) {
			episodePopup.dismiss();
			overlayLayout.setVisibility(View.GONE);
			bottomPanel.setVisibility(View.GONE);
			controlLayout.setVisibility(View.GONE);
		}
	}

	// 弹出的菜单，大小随屏幕宽度而定
	private void initMenuPopup() {
		int width = 0;
		int height = 0;
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View popView = inflater.inflate(R.layout.popview_menu, null);

		if (CartoonView.screenWidth >= 720) {
			height = 540;
			width = 540;
		} else if (CartoonView.screenWidth >= 540) {
			height = 420;
			width = 420;
		} else if (CartoonView.screenWidth < 480 && CartoonView.screenWidth >= 320) {
			height = 260;
			width = 260;
		} else {
			height = 386;
			width = 386;
		}
		Log.d(TAG, "PopWindowWidth=" + width);
		Log.d(TAG, "PopWindowHeight=" + height);

		RelativeLayout popDialog = (RelativeLayout) popView.findViewById(R.id.linearLayout1);
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(width, height);
		popDialog.setLayoutParams(p);

		Button hideButton = (Button) popView.findViewById(R.id.button_hide);
		hideButton.setOnClickListener(new HideControlsListener(this));

		Button closeButton = (Button) popView.findViewById(R.id.button_close);
		closeButton.setOnClickListener(new ActionClickListener(this));

		Button pauseButton = (Button) popView.findViewById(R.id.button_pause);
		pauseButton.setOnClickListener(new ToggleClickListener(this));

		Button nextButton = (Button) popView.findViewById(R.id.button_next);
		nextButton.setOnClickListener(new NextClickListener(this));

		Button prevButton = (Button) popView.findViewById(R.id.button_prev);
		prevButton.setOnClickListener(new PrevClickListener(this));

		Button fwdButton = (Button) popView.findViewById(R.id.button_skip);
		fwdButton.setOnClickListener(new EmptyClickListener(this));

		// WRAP_CONTENT lets the fixed square size set above determine the popup's size.
		menuPopup = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		menuPopup.setOnDismissListener(new MenuPopupDismissListener(this));
	}

	/**
	 * Requires showSharePanel to have built sharePopup.
	 */
	void hideSharePanel() {
		if (sharePopup.isShowing()) {
			sharePopup.dismiss();
			overlayLayout.setVisibility(View.GONE);
			bottomPanel.setVisibility(View.GONE);
			controlLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Sleeps 100 ms on the calling thread, clears playUrl only for an offline session whose local
	 * file still exists, then finishes; any exception is printed and swallowed.
	 */
	final void finishPlayback() {
		try {
			Thread.sleep(100);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if (!TextUtils.isEmpty(playUrl) && !isOnline) {
				if (CacheDirectory.fileExists(playUrl)) {
					playUrl = null;
				}
			}

			finish();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	void hideSoftInput() {
		InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		View currentFocus = getCurrentFocus();
		if (currentFocus != null) {
			inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Requires showBrightnessPanel to have built brightnessPopup.
	 */
	void hideBrightnessPanel() {
		if (brightnessPopup.isShowing()) {
			brightnessPopup.dismiss();
			overlayLayout.setVisibility(View.GONE);
			bottomPanel.setVisibility(View.GONE);
			controlLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * The popup, gallery and seek bar are built once and reused; later calls only re-sync them to
	 * CartoonView.sceneIndex and show the popup. The seek bar's maximum is the gallery count minus
	 * one, so a 10-item gallery gives positions 0 to 9.
	 */
	void showEpisodePanel() {
		if (episodePopup == null) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View popView = inflater.inflate(R.layout.popview_episode, null);
			episodeGallery = (Gallery) popView.findViewById(R.id.gallery_ep);
			episodeGallery.setAdapter(new ThumbnailGridAdapter(this, this));
			episodeSeekBar = (SeekBar) popView.findViewById(R.id.seekbar_ep);
			episodeSeekBar.setMax(episodeGallery.getCount() - 1);
			episodeGallery.setOnItemSelectedListener(new ItemSelectedListener(this));
			episodeGallery.setOnItemClickListener(new ItemClickListener(this));
			episodeSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
			episodePopup = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			episodePopup.setOnDismissListener(new PopupDismissListener(this));
		}
		episodeSeekBar.setProgress(CartoonView.sceneIndex + 1);
		episodeGallery.setSelection(CartoonView.sceneIndex);
		overlayLayout.setVisibility(View.VISIBLE);
		bottomPanel.setVisibility(View.VISIBLE);
		controlLayout.setVisibility(View.VISIBLE);
		// A background together with outside-touchable lets a touch outside dismiss the popup,
		// which then fires PopupDismissListener.
		episodePopup.setBackgroundDrawable(new BitmapDrawable());
		episodePopup.setOutsideTouchable(true);
		episodePopup.showAtLocation((View) findViewById(R.id.layout_main), Gravity.CENTER, 0, 0);
	}

	/**
	 * Built once. The bar runs from 0 to 225 and starts at the current screen brightness raised to
	 * at least 20, so 12 shows as 20 and 150 as 150.
	 */
	void showBrightnessPanel() {
		if (brightnessPopup == null) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View popView = inflater.inflate(R.layout.popview_brightness, null);
			SeekBar brightnessBar = (SeekBar) popView.findViewById(R.id.seekbar_brightness);
			brightnessBar.setMax(225);
			ToggleButton autoButton = (ToggleButton) popView.findViewById(R.id.toggle_auto_brightness);
			ImageButton closeButton = (ImageButton) popView.findViewById(R.id.button_brightness_close);
			int brightness = ScrollUtil.getScreenBrightness(this);
			// 亮度最低显示为20
			brightnessBar.setProgress(brightness >= 20 ? brightness : 20);
			brightnessBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
			autoButton.setOnCheckedChangeListener(new CheckChangeListener(this));
			closeButton.setOnClickListener(new MoveClickListener(this));
			brightnessPopup = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		}
		overlayLayout.setVisibility(View.VISIBLE);
		bottomPanel.setVisibility(View.VISIBLE);
		controlLayout.setVisibility(View.VISIBLE);
		brightnessPopup.showAtLocation((View) findViewById(R.id.layout_main), Gravity.CENTER, 0, 0);
	}

	void showSharePanel() {
		if (sharePopup == null) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View popView = inflater.inflate(R.layout.popview_share, null);
			popView.findViewById(R.id.layout_share);
			popView.findViewById(R.id.text_share_title);
			popView.findViewById(R.id.edit_share_number);
			popView.findViewById(R.id.text_share_hint);
			ImageView shareImage = (ImageView) popView.findViewById(R.id.image_share);
			Button shareButton = (Button) popView.findViewById(R.id.button_share);
			ImageButton closeButton = (ImageButton) popView.findViewById(R.id.button_share_close);
			shareImage.setOnClickListener(new EmptyClickListener(this));
			shareButton.setOnClickListener(new KeyboardHiddenListener(this));
			closeButton.setOnClickListener(new NoopClickListener(this));
			sharePopup = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		}
		// Resize mode with the keyboard hidden at first, to suit the number field in the share
		// panel.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		overlayLayout.setVisibility(View.VISIBLE);
		bottomPanel.setVisibility(View.VISIBLE);
		controlLayout.setVisibility(View.VISIBLE);
		// Focusable so the popup's text field can take keyboard input.
		sharePopup.setFocusable(true);
		sharePopup.showAtLocation((View) findViewById(R.id.layout_main), Gravity.CENTER, 0, 0);
	}

	/**
	 * Every "_android" occurrence is removed from playUrl, and the result also becomes
	 * CartoonView.url; for example, "ep_android" becomes "ep". restarting and sceneIndex are set
	 * before updateState2(999) is called.
	 */
	void playNewEpisode() {
		cNameView.setText(cName);
		CartoonView.restarting = true;
		CartoonView.sceneIndex = 0;
		CartoonView.url = playUrl = playUrl.replace("_android", "");
		cartoonView.updateState2(999);
	}

	/**
	 * Unlike playNewEpisode, this leaves playUrl unchanged, stops CartoonView.book's task first
	 * and hides the overlay layouts afterwards.
	 */
	void replay() {
		CartoonView.book.stopTask();
		CartoonView.sceneIndex = 0;
		CartoonView.url = playUrl;
		cartoonView.updateState2(999);
		overlayLayout.setVisibility(View.GONE);
		bottomPanel.setVisibility(View.GONE);
		controlLayout.setVisibility(View.GONE);
		CartoonView.restarting = true;
	}

	/**
	 * Acts only while the skip popup is open: it sends message 2 to bookmarkHandler and toggles
	 * skipIndex. With scene index 4, for example, skipIndex goes 0, 5, 0 on successive calls.
	 * Returns true only in that case.
	 */
	public final boolean skipToNext() {
		boolean result = false;
		if (skipPopup != null && skipPopup.isShowing()) {
			bookmarkHandler.sendEmptyMessage(2);
			if (skipIndex == CartoonView.sceneIndex + 1) {
				skipIndex = 0;
			} else {
				skipIndex = CartoonView.sceneIndex + 1;
			}
			result = true;
		}
		return result;
	}

	/**
	 * Pauses or resumes the automatic page turn that CartoonView runs while swipeArmed is set.
	 */
	final void togglePlayback() {
		CartoonView.swipeArmed = !CartoonView.swipeArmed;
		// Restamps the step time at the moment of the toggle, as onResume also does.
		CartoonView.lastStepTime = System.currentTimeMillis();
		dismissMenuPopup();
	}

	/**
	 * No null check here, so menuPopup must already exist; initPlayer ensures that.
	 */
	public final void dismissMenuPopup() {
		if (menuPopup.isShowing()) {
			menuPopup.dismiss();
		}
	}

	@Override
	public final void onError(DownloadResponse response) {
		episodesFetched--;
		if (episodesFetched <= 0) {
			new SendWhat7Thread(this).start();
		}
	}

	@Override
	public final void onSuccess(DownloadResponse response) {
		// The whole response stream is read and decoded as UTF-8; on any exception the stack trace
		// is printed and SendWhat6Thread is not started.
		try {
			byte[] infoBytes = StreamUtil.readStream(response.getStream(), -1);
			String infoString = new String(infoBytes, "UTF-8");
			// Keeps everything after the first comma, so "7,abc,d" gives "abc,d"; with no comma,
			// indexOf returns -1 and the whole string is kept.
			postInfo = infoString.substring(infoString.indexOf(",") + 1, infoString.length());
			Log.d(TAG, "postInfo====" + postInfo);
			SendWhat6Thread sendWhat6Thread = new SendWhat6Thread(this);
			sendWhat6Thread.start();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Builds the menu if initPlayer has not; the lock toggle is shown only with the menu, and the
	 * back key hides it again.
	 */
	public final void showMenuPopup() {
		if (menuPopup == null) {
			initMenuPopup();
		}
		overlayLayout.setVisibility(View.VISIBLE);
		bottomPanel.setVisibility(View.VISIBLE);
		controlLayout.setVisibility(View.VISIBLE);
		lockToggle.setVisibility(View.VISIBLE);
		menuPopup.showAtLocation((View) findViewById(R.id.layout_main), Gravity.CENTER, 0, 0);
	}

	// 退出程序方法
	public final void exitApp() {
		// finishPlayback runs first so that finish() is requested before System.exit ends the
		// process; System.exit never returns to the caller.
		finishPlayback();
		System.gc();
		System.exit(0);
	}

	// 开始播放
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// startTime, selfActivity and mainHandler are set before super.onCreate, and exitRequested
		// is cleared for the new session.
		startTime = System.currentTimeMillis();
		selfActivity = this;
		mainHandler = new Handler();
		super.onCreate(savedInstanceState);
		exitRequested = false;
		// Saved so that onNewIntent has a value to compare against.
		previousUrl = getIntent().getStringExtra("url");
		initPlayer(getIntent());
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		if (id != 0) {
			if (id == 2)// 页码超出范围
				dialog = new AlertDialog.Builder(this).setIcon(R.drawable.alert_dialog_icon).setTitle("提示").setMessage("页码超出范围")
						.setPositiveButton("确定", new EmptyDialogListener(this)).create();
			else if (id == 3) {
				dialogType = 3;
				dialog = new AlertDialog.Builder(this).setOnCancelListener(new DialogCancelListener(this)).setOnKeyListener(
						new DialogKeyListener(this)).setCancelable(false).setItems(playEndItems, new DialogChoiceListener(this)).create();
			} else if (id == 5) {
				if (promptDialog == null) {
					promptDialog = (new AlertDialog.Builder(this)).setView(promptView).show();
				}
				dialog = promptDialog;
			} else if (id == 12) {
				// The online variant handles replay or exit through MoveDialogClickListener; the
				// offline variant uses ChoiceClickListener.
				if (isOnline) {
					dialogType = 12;
					dialog = new AlertDialog.Builder(this).setOnCancelListener(new ErrorCancelListener(this)).setOnKeyListener(
							new ErrorKeyListener(this)).setItems(replayExitItems, new MoveDialogClickListener(this)).create();
				} else {
					dialog = new AlertDialog.Builder(this).setOnCancelListener(new MoveDialogCancelListener(this)).setOnKeyListener(
							new MoveDialogKeyListener(this)).setItems(failItems, new ChoiceClickListener(this)).create();
				}
			} else if (id == 13)
				dialog = new AlertDialog.Builder(this).show();
			else if (id == 15)
				dialog = new AlertDialog.Builder(this).setIcon(R.drawable.alert_dialog_icon).setTitle("提示").setMessage("对不起，此格式不正确，请重新下载。").setPositiveButton(
						"确定", new ExitOnConfirmListener(this)).create();
			else if (id == 16)
				dialog = new AlertDialog.Builder(this).setIcon(R.drawable.alert_dialog_icon).setTitle("提示").setMessage("对不起，该文件不存在")
						.setPositiveButton("确定", new ExitOnClickListener(this)).create();
			else if (id == 17)
				dialog = new AlertDialog.Builder(this).setIcon(R.drawable.alert_dialog_icon).setTitle("提示").setMessage("网络异常，请退出重试").setOnCancelListener(
						new CancelExitListener(this)).setPositiveButton("确定", new CloseAndExitListener(this)).create();
			else if (id != 18 && id == 19)
				dialog = new AlertDialog.Builder(this).setIcon(R.drawable.alert_dialog_icon).setTitle("提示").setMessage("加载资源错误").setOnCancelListener(
						new CancelCloseAndExitListener(this)).setPositiveButton("确定", new CloseAndExitClickListener(this)).create();

		}

		return dialog;
	}

	@Override
	protected void onDestroy() {
		exitApp();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.d(TAG, "11111keyCode=" + keyCode);
		boolean result;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (menuPopup == null || !menuPopup.isShowing()) {
				if (episodePopup == null || !episodePopup.isShowing()) {
					// onStop is called directly so the menu is dismissed before exitApp runs.
					onStop();
					exitApp();
				} else {
					hideEpisodePanel();
				}
			} else {
				dismissMenuPopup();
				overlayLayout.setVisibility(View.GONE);
				bottomPanel.setVisibility(View.GONE);
				controlLayout.setVisibility(View.GONE);
				lockToggle.setVisibility(View.GONE);
			}
			result = false;
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			if (isLoading == true || isBusy == true) {
				Toast.makeText(this, "请在播放时使用", Toast.LENGTH_SHORT).show();
			} else {
				if (menuPopup.isShowing() == false && keyCode == KeyEvent.KEYCODE_MENU) {
					showMenuPopup();
				} else {
					dismissMenuPopup();
					overlayLayout.setVisibility(View.GONE);
					bottomPanel.setVisibility(View.GONE);
					controlLayout.setVisibility(View.GONE);
				}
				if (keyCode == KeyEvent.KEYCODE_BACK && menuPopup.isShowing()) {
					dismissMenuPopup();
					overlayLayout.setVisibility(View.GONE);
					bottomPanel.setVisibility(View.GONE);
					controlLayout.setVisibility(View.GONE);
				}
			}
			Log.d(TAG, "KeyDown Menu");
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		tempUrl = intent.getStringExtra("url");
		Log.d(TAG, "tempOnlieUrl_1" + tempUrl);
		Log.d(TAG, "tempOnlieUrl_2" + previousUrl);
		try {
			if (!tempUrl.equals(previousUrl)) {
				initPlayer(intent);
				previousUrl = tempUrl;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem paramMenuItem) {

		return false;
	}

	@Override
	protected void onPause() {
		if (CartoonView.flagI == false) {
			CartoonView.flagG = CartoonView.swipeArmed;
		}
		CartoonView.flagH = true;

		if (restoreBrightness) {
			ScrollUtil.enableAutoBrightness(this);
		}
		super.onPause();
	}

	@Override
	protected void onRestart() {

		super.onRestart();
	}

	@Override
	public void onResume() {
		// 获取当前可用网络信息
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		if (info != null) {
			String netStr = info.toString();
			Log.d("Apn", netStr);
			if (!TextUtils.isEmpty(netStr) && netStr.indexOf("wap") < 0) {
				netStr.indexOf("net");
			}
		}
		// Restores swipeArmed from flagG, clears flagI and flagH, and restamps lastStepTime.
		statusView.setText("");
		Log.e(TAG, "onResume=====" + this.isFinishing());
		CartoonView.flagI = false;
		CartoonView.swipeArmed = CartoonView.flagG;
		CartoonView.flagH = false;
		CartoonView.lastStepTime = System.currentTimeMillis();
		restoreBrightness = false;
		// Automatic brightness is switched off before a manual level is set, and restoreBrightness
		// notes that onPause must turn it back on.
		if (ScrollUtil.isAutoBrightness(getContentResolver())) {
			restoreBrightness = true;
			ScrollUtil.disableAutoBrightness(this);
		}
		// The current brightness, raised to at least 50, is passed with "BRIGHTNESS" and "bright"
		// to ScrollUtil.getIntPref, and the result is applied; for example, a current 30 is passed
		// as 50.
		int brightness = ScrollUtil.getScreenBrightness(this);
		if (brightness < 50) {
			brightness = 50;
		}
		brightness = ScrollUtil.getIntPref(this, "BRIGHTNESS", "bright", brightness);
		ScrollUtil.setBrightness(this, brightness);
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		// Also called directly from onKeyDown and ChoiceClickListener before exiting.
		super.onStop();
		Log.d(TAG, "Activity onStop");
		dismissMenuPopup();
	}
}
