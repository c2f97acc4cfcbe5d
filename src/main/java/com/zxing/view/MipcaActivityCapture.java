/*
 * Runs a QR scanning screen: the preview surface opens the camera driver, a decode handler feeds
 * each result to handleDecode, and resu_Message sends the text to an in-app web page, an external
 * browser prompt or a plain info dialog. A gallery pick comes back through onActivityResult, which
 * looks up the image's file path and starts an ImageScanTask on a new thread, while scanningImage
 * decodes a QR code from a file path. hasSurface and decodeHandler are shared by the lifecycle and
 * surface callbacks: onResume calls init, which opens the camera at once when a surface exists and
 * otherwise waits for surfaceCreated, and onPause quits the handler and closes the driver.
 */
package com.zxing.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.renravan.android.LoginAndShare.UserPreferences;
import com.renravan.android.activity.ActivityWeb;
import com.renravan.android.app.R;
import com.renravan.android.tool.MessageDialog;
import com.renravan.android.util.LogUtil;
import com.renravan.android.util.ThemeUtil;
import com.renravan.android.ui.TopMenu;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Initial the camera
 */
public class MipcaActivityCapture extends Activity implements SurfaceHolder.Callback {
	TopMenu titleBar;
	MessageDialog dialogHelper;
	
	String logTag="MipcaActivityCapture";
	private com.zxing.decoding.CaptureActivityHandler decodeHandler;
	private ViewfinderView viewfinderView;
	private boolean hasSurface;
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private com.zxing.decoding.InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	private boolean playBeep;
	private boolean vibrate;
	
	RelativeLayout topLayoutMenu;
	
	ProgressDialog progressDialog; // 处理照片的dialog
	String imagePath;
	private Bitmap scanBitmap;
	
	/**
	 * Shared by the camera driver, the title bar and the gallery flow; code 13213 is sent to it
	 * when the picked image cannot be read.
	 */
	Handler mainHandler = new CaptureMessageHandler(this);
	
	private final MediaPlayer.OnCompletionListener beepCompletionListener = new BeepCompletionListener(this);
	
	/**
	 * The beep needs both the ringer check from init and a non-null mediaPlayer; vibration lasts
	 * 200 ms whenever vibrate is set.
	 */
	private void playBeepAndVibrate() {
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(200L);
		}
	}

	/**
	 * If the driver fails to open, both errors are reported with a toast and no decode handler is
	 * made, so nothing decodes until the next successful open.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			com.zxing.camera.CameraManager.get().openDriver(surfaceHolder,mainHandler);
		} catch (IOException ioe) {
			Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
			return;
		} catch (RuntimeException e) {
			Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
			return;
		}
		// onPause sets decodeHandler to null, so each camera open after a pause builds a new
		// handler with the current formats and character set.
		if (decodeHandler == null) {
			decodeHandler = new com.zxing.decoding.CaptureActivityHandler(this, decodeFormats, characterSet);
		}
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

	public Handler getHandler() {
		return decodeHandler;
	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	/**
	 * Resets the inactivity timer and signals the user; only the decoded text is passed on to
	 * resu_Message.
	 */
	public void handleDecode(Result obj, Bitmap barcode) {
		inactivityTimer.onActivity();
		playBeepAndVibrate();
		resu_Message(obj.getText());
	}
	
	
	 /** * 初始化view * */
	 public void init() {
	 SurfaceHolder surfaceHolder = ((SurfaceView)
	 findViewById(R.id.preview_view)).getHolder();
	 if (hasSurface) {
	 // activity在paued时但不会stopped,因此surface仍旧存在；
	 // surfaceCreated()不会调用，因此在这里初始化camera
	 initCamera(surfaceHolder);
	 } else {
	 // 重置callback，等待surfaceCreated()来初始化camera
	 surfaceHolder.addCallback(this);
	 surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	 }
	 
	 // Runs when initCamera has just built a handler; when the surface is still pending, the
	 // handler is null here and decoding starts later from surfaceCreated.
	 if (decodeHandler != null) {
	 decodeHandler.restartPreviewAndDecode();
	 }
	 
	 // These are cleared after initCamera may already have read them, so they only affect handlers
	 // built later.
	 decodeFormats = null;
	 characterSet = null;
	 
	 playBeep = true;
	 AudioManager audioService = (AudioManager)
	 getSystemService(AUDIO_SERVICE);
	 // Silent and vibrate ringer modes turn the beep off, while vibration stays on in every mode.
	 if (audioService.getRingerMode() !=
	 AudioManager.RINGER_MODE_NORMAL) {
	 playBeep = false;
	 }
	 vibrate = true;
	 }
	 
	 @Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent
	 data) {
	 super.onActivityResult(requestCode, resultCode, data);
	 if (resultCode == Activity.RESULT_OK) {
	 switch (requestCode) {
	 // Request code 100 is the gallery pick; other codes and results other than RESULT_OK are
	 // ignored.
	 case 100:
	 try {
	 // 获取选中图片的路径
	 Cursor shareImage = getContentResolver().query(
	 data.getData(), null, null, null, null);
	 try {
	 LogUtil.E(logTag, "----------="+shareImage.moveToFirst());
	 // On an empty cursor imagePath keeps its previous value, which may be null, and scanning
	 // still starts.
	 if (shareImage.moveToFirst()) {
	 imagePath = shareImage.getString(shareImage
	 .getColumnIndex(MediaStore.Images.Media.DATA));
	 }
	 } finally {
	 // Closed in finally so the cursor is released even if the column lookup throws.
	 shareImage.close();
	 }
	 progressDialog = new ProgressDialog(MipcaActivityCapture.this);
	 progressDialog.setMessage("正在扫描...");
	 progressDialog.setCancelable(false);
	 progressDialog.show();
	 // The image is scanned off the UI thread; the non-cancelable dialog keeps the user from
	 // acting until the task reports back.
	 new Thread(new ImageScanTask(this)).start();
	 } catch (Exception e) {
	 e.printStackTrace();
	 // Any failure, such as null intent data or a null cursor, skips the dialog and reports
	 // through mainHandler instead.
	 mainHandler.sendEmptyMessage(13213);
	 }
	 break;
	 }
	 }
	 }

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.activity_capture);
		ThemeUtil.setTitleColor(this);
		// Initialised here so that CameraManager.get() in initCamera and onPause has a manager to
		// return.
		com.zxing.camera.CameraManager.init(getApplication());
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		topLayoutMenu = (RelativeLayout) findViewById(R.id.top_layout_menu);
		hasSurface = false;
		inactivityTimer = new com.zxing.decoding.InactivityTimer(this);
		titleBar=TopMenu.create(this, topLayoutMenu, mainHandler);
	
		titleBar.showBackButton();
		titleBar.setTitle("扫二维码");
		titleBar.setRightButton("相册");
	}

	/**
	 * 处理扫描结果
	 */
	public void resu_Message(String result) {
		// Empty text only shows a toast; a null result would throw here.
		if (result.equals("")) {
			Toast.makeText(this, "扫描为空", Toast.LENGTH_SHORT).show();
		} else {
			// Only the link checks use a lowercased copy; the URL passed on keeps its case.
			String rs=result;
			String lowerRs=rs.toLowerCase();
			LogUtil.E(logTag, "扫描的信息="+rs);
			if (lowerRs.contains("http:") || lowerRs.contains("https:") || lowerRs.contains("www.")) {
				if(isAppHost(rs)){
					String tell=UserPreferences.getInstance(MipcaActivityCapture.this).tel;
					// -1 stands for no logged-in user; only a non-empty stored phone number
					// switches to the stored userId.
					long userid=-1;
					if(tell!=null && !tell.equals("")){
						LogUtil.E(logTag, "登录="+tell);
						userid=UserPreferences.getInstance(MipcaActivityCapture.this).userId;
					}else{
						LogUtil.E(logTag, "未登录="+tell);
					}
					rs=rs+(rs.contains("?")?"&":"?")+"userid="+userid+"&type="+2;
					LogUtil.E(logTag, "扫描信息拼接="+rs.toString());
					Intent intent=new Intent(this,ActivityWeb.class);
					intent.putExtra("url", rs);
					intent.putExtra("userid", userid);
					startActivity(intent);
					// The scanner closes, so going back from the web page skips it.
					finish();
				}else{
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					Uri content_uri_browsers = Uri.parse(rs);
					intent.setData(content_uri_browsers);
					// The intent names the stock browser explicitly and is only started if the
					// user confirms in the dialog.
					intent.setClassName("com.android.browser",
							"com.android.browser.BrowserActivity");
					MessageDialog dialogHelper = MessageDialog.create(this);
					dialogHelper.setStyle(1);
					dialogHelper.setTitle("这是一个外部链接，是否打开");
					dialogHelper.setMessage(rs);
					dialogHelper.setButton(1, "确定",new OpenLinkClickListener(this,intent,dialogHelper));
					dialogHelper.setButton(3, "取消", new CancelLinkClickListener(this, dialogHelper));
					dialogHelper.show(topLayoutMenu);
					
				}
				
			} else {
				MessageDialog dialogHelper = MessageDialog.create(this);
				dialogHelper.setStyle(1);
				dialogHelper.setTitle("扫描信息");
				dialogHelper.setMessage(rs);
				dialogHelper.setButton(2, "确定",new ScanInfoConfirmListener(this, dialogHelper));
				dialogHelper.show(topLayoutMenu);
			}
		
		
		}
	}

	/**
	 * Accepts only the exact domain or its subdomains, in any case, and rejects any text
	 * containing a backslash.
	 */
	private static boolean isAppHost(String url) {
		if (url.indexOf('\\') >= 0) {
			return false;
		}
		String host = Uri.parse(url).getHost();
		if (host == null) {
			host = Uri.parse("http://" + url).getHost();
		}
		if (host == null) {
			return false;
		}
		host = host.toLowerCase();
		// The leading dot keeps a host like "xtoyapp.example" from matching.
		return host.equals("toyapp.example") || host.endsWith(".toyapp.example");
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (decodeHandler != null) {
			// Decoding is stopped before the camera driver is closed below.
			decodeHandler.quitSynchronously();
			decodeHandler = null;
		}
		com.zxing.camera.CameraManager.get().closeDriver();
	}

	@Override
	protected void onResume() {
		super.onResume();
		init();

	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Cleared so the next init registers the callback again instead of opening the camera on a
		// surface that is gone.
		hasSurface = false;
	}

	/**
	 * 扫描二维码图片的方法
	 */
	public Result scanningImage(String path) {
		// Returns null for an empty path and also when no QR code is found or it fails checksum or
		// format checks.
		if (TextUtils.isEmpty(path)) {
			return null;
		}
		Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
		hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); // 设置二维码内容的编码

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true; // 先获取原大小
		// With inJustDecodeBounds set this call only fills in the size, so scanBitmap holds
		// nothing useful yet.
		scanBitmap = BitmapFactory.decodeFile(path, options);
		options.inJustDecodeBounds = false; // 获取新的大小
		// Scales toward about 200 px in height: a 1000 px tall image gives 1000/200 = 5, while
		// anything under 200 px gives 0, which is raised to 1.
		int sampleSize = (int) (options.outHeight / (float) 200);
		if (sampleSize <= 0)
			sampleSize = 1;
		options.inSampleSize = sampleSize;
		scanBitmap = BitmapFactory.decodeFile(path, options);
		com.zxing.decoding.BitmapLuminanceSource source = new com.zxing.decoding.BitmapLuminanceSource(scanBitmap);
		BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
		QRCodeReader reader = new QRCodeReader();
		try {
			return reader.decode(bitmap1, hints);
		} catch (NotFoundException e) {
			e.printStackTrace();
		} catch (ChecksumException e) {
			e.printStackTrace();
		} catch (FormatException e) {
			e.printStackTrace();
		}
		return null;
	}

}
