/*
 * Activity for editing a baby's profile: name, sex, birthday and a round cover photo. A cover
 * photo comes from openGallery or openCamera, and onActivityResult passes either one through
 * startCrop. The crop result is saved as a JPEG named by the baby's id, its path goes to
 * coverPath, and the image is shown rounded. onCreate reads the login id and builds a
 * NetSpeedMonitor over the shared handler. The view fields and baby are filled later by
 * ChoseMoonsEdit_ once its layout is set, so they are null until then. onCreateDialog builds the
 * picture-source chooser and the date picker, and their listeners receive this activity.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.net.ActionNotifier;
import com.renravan.android.sql.BabyData;
import com.renravan.android.tool.ActivityHelper;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.BabyAgeUtil;
import com.renravan.android.tool.Logger;
import com.renravan.android.tool.NetSpeedMonitor;
import com.renravan.android.ui.TopMenu;
import com.widget.time.DatePickerConfig;
import com.widget.time.DateTimePicker;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class ChoseMoonsEdit extends Activity {
	// 图片选取对应的几个requestcode
	private static final int PIC_REQURESTCODE = 0;
	private static final int CAMERA_REQUEST_CODE = 1;
	/**
	 * Gallery and camera results only feed startCrop; only a CROP_REQUEST_CODE result carries the
	 * final bitmap.
	 */
	private static final int CROP_REQUEST_CODE = 2;
	/* 头部的titlebar */
	TopMenu titleBar;
	RelativeLayout rootLayout;
	RelativeLayout coverLayout;
	RelativeLayout sexLayout;
	RelativeLayout birthdayLayout;
	TextView dateButton;
	EditText nameEdit;
	TextView labelText;
	RadioGroup sexGroup;
	TextView ageText;
	ImageView coverImage;
	/**
	 * Set to true once a real photo is shown; ChoseMoonsEdit_ shows a default avatar by sex only
	 * while this is false.
	 */
	boolean coverSet;
	Button saveButton;
	String logTag = "ChoseMoonsAge";
	private SharedPreferences prefs;
	/**
	 * Stays -1 when the "userdata" preferences have no "loginid" entry.
	 */
	public long loginId = -1;
	int pendingAction = -1;
	final int magicCode = 324531;
	// 性别
	int sex = -1;
	public long babyId = -1;// 宝宝信息表id
	/**
	 * Stays empty until a cropped photo is written to external storage.
	 */
	public String coverPath = "";

	/**
	 * Field initializers run before onCreate, so this handler already exists when NetSpeedMonitor
	 * and TopMenu receive it.
	 */
	Handler handler = new ChoseMoonsEditHandler(this);;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHelper.init(this);
		prefs = getSharedPreferences("userdata", MODE_PRIVATE);
		loginId = prefs.getLong("loginid", -1);
		// hostActivity is the inflater context for the date dialog built in onCreateDialog.
		hostActivity = this;
		worker = new NetSpeedMonitor(handler);
		logger = new ActionNotifier(getApplicationContext());
	}

	/**
	 * Returns null when external storage is not mounted. Otherwise it reuses the fixed temp.jpg,
	 * so each capture overwrites the last one. A createNewFile failure is only printed and the
	 * file is still returned. It also sets the tempFile field, which the camera branch of
	 * onActivityResult checks.
	 */
	final File createTempFile() {
		File file = null;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			tempFile = new File(AppUtils.imageDir + "temp.jpg");
			try {
				tempFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			file = tempFile;
		}
		return file;
	}

	/**
	 * 开始截取图片
	 * 
	 * @param uri 要截取的图片的uri
	 */
	private void startCrop(Uri uri) {
		// return-data asks the crop screen to send the 320x320, 1:1 bitmap back in the result
		// extras under "data"; the CROP_REQUEST_CODE branch reads it from there.
		Intent intent = new Intent("com.android.camera.action.CROP"); // 调用Android
																		// 系统自带的一个图片剪裁页面
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 320);
		intent.putExtra("outputY", 320);
		intent.putExtra("crop", true);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, CROP_REQUEST_CODE);
	}

	/**
	 * 从相册选取图片
	 */
	void openGallery() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction("android.intent.action.GET_CONTENT");
		// The picked image's Uri comes back through data.getData() in onActivityResult.
		startActivityForResult(intent, PIC_REQURESTCODE);
	}

	/**
	 * 调用相机拍照，SD卡可用时拍照结果写入临时文件
	 */
	void openCamera() {
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		// Without an SD card no output file is set, so tempFile may be null or stale, and the
		// camera branch then skips the crop.
		if (AppUtils.sdCardEnabled) {
			intent.putExtra("output", Uri.fromFile(createTempFile()));
			Logger.debug("openCamera", "tempFile=" + Uri.fromFile(tempFile));
		}
		startActivityForResult(intent, CAMERA_REQUEST_CODE);
	}

	/**
	 * 根据宝宝出生日期算出宝宝年龄并显示
	 * 
	 * @param z 出生日期
	 */
	public final void showBabyAge(long z) {
		// md holds years, months and days; for example {1, 2, 3} gives a label reading 1 year 2
		// months 3 days. The birthday field is updated too, so later steps see the newly chosen
		// date.
		int[] md = BabyAgeUtil.getAgeFromTime(z);
		String string = "宝宝已经" + md[0] + "岁" + md[1] + "个月" + md[2] + "天";
		SpannableString spannableString = new SpannableString(string);
		this.birthday = z;
		ageText.setText(spannableString);
	}

	long birthday = 0L;
	File tempFile;

	/**
	 * 处理选图、拍照和裁剪的返回结果 Activity.RESULT_OK 用户操作完成 结果码-1
	 * Activity.RESULT_CANCELED 用户取消了操作 结果码0
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_CANCELED (0) is skipped; any other code, including RESULT_OK (-1), is
		// processed.
		if (resultCode != Activity.RESULT_CANCELED) {
			switch (requestCode) {
			// 选择图片库
			case PIC_REQURESTCODE:
				startCrop(data.getData());
				break;
			// 如果是调用相机拍照时
			case CAMERA_REQUEST_CODE:
				Logger.info("CAMERA_REQUEST_CODE", "CAMERA_REQUEST_CODE  data = "
						+ data);
				// The camera wrote into tempFile through the "output" extra, so the crop reads
				// that file instead of the returned intent.
				if (tempFile != null && tempFile.exists()) {
					startCrop(Uri.fromFile(tempFile));
				}
				break;
			case CROP_REQUEST_CODE:
				// 取得SDCard图片路径做显示
				if (data != null) {
					Bundle extras = data.getExtras();
					if (extras != null) {
						Bitmap photo = extras.getParcelable("data");
						if (AppUtils.sdCardEnabled) {
							// The name comes from the baby id, so each new crop replaces the
							// previous cover file for the same baby. baby is assigned in
							// ChoseMoonsEdit_.onViewChanged before any dialog can be opened.
							String filename = "" + baby.getBagbyid() + ".jpg";
							File file = new File(AppUtils.imageDir + filename);
							try {
								// Any old file is removed and recreated so none of its content
								// survives, then the bitmap is written as JPEG at quality 80.
								if (file.exists()) {
									file.delete();
								}
								file.createNewFile();
								FileOutputStream out = new FileOutputStream(
										AppUtils.imageDir + filename);
								photo.compress(Bitmap.CompressFormat.JPEG, 80,
										out);
								out.close();
								// coverPath changes only after a successful write; if writing
								// fails, the image is still shown but the path keeps its old
								// value.
								coverPath = file.getPath();
							} catch (FileNotFoundException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						// The rounded photo is shown even without an SD card, in which case it
						// exists only in memory.
						BitmapDrawable drawable = new BitmapDrawable(
								AppUtils.toRoundBitmap(photo));
						this.coverImage.setImageDrawable(drawable);
						coverSet = true;
					}
				} else {
					Logger.info(logTag, "data为空");
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * IDs for showDialog. Activity builds a managed dialog once per id and reuses it, so the date
	 * picker's default date is fixed on its first showing.
	 */
	private static final int DATE_DIALOG_ID = 12352133;
	private static final int SELECTPIC_OR_CAPTURE_ID = 12352132;
	Activity hostActivity;
	NetSpeedMonitor worker;
	ActionNotifier logger;
	boolean editable = true;
	BabyData baby = null;

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case SELECTPIC_OR_CAPTURE_ID:
			// Builds the three-button source chooser; each button's listener receives this
			// activity.
			dialog = new AlertDialog.Builder(this).setTitle("选择")
					.setMessage("选取图片方式")
					.setPositiveButton("相册", new ChoseMoonsEditDialogPositiveListener(this))
					.setNegativeButton("取消", new ChoseMoonsEditDialogDismissListener(this))
					.setNeutralButton("拍照", new EditConfirmListener(this)).create();
			break;
		case DATE_DIALOG_ID:
			new EditCancelListener(this);
			DialogInterface.OnCancelListener onCancellistener = new ChoseMoonsEditCancelListener(this);
			LayoutInflater inflaster = LayoutInflater.from(hostActivity);
			RelativeLayout root = (RelativeLayout) inflaster.inflate(
					R.layout.layout_date, null);
			Calendar calendar = Calendar.getInstance();
			final int defaultValue = calendar.get(Calendar.YEAR);
			// Calendar.MONTH is zero-based (March gives 2) and is passed to picker.setDate
			// unchanged.
			final int defaultValue1 = calendar.get(Calendar.MONTH);
			final int defaultValue2 = calendar.get(Calendar.DATE);
			View button1 = root.findViewById(R.id.dateTimePicker);
			DatePickerConfig datePickerConfig = new DatePickerConfig(this);
			final DateTimePicker picker = new DateTimePicker(button1);
			picker.setListener(new EditProgressListener(this));
			// Options are built from a DatePickerConfig made on this activity, and the picker's
			// listener also receives this activity.
			picker.options = datePickerConfig.build();
			// 设置默认年月日
			picker.setDate(defaultValue, defaultValue1, defaultValue2);
			root.findViewById(R.id.dateCancel);
			Button selectButton = (Button) root.findViewById(R.id.dateButton);
			// The confirm button's listener receives the picker so it can read the chosen date.
			selectButton.setOnClickListener(new ChoseMoonsEditDateSetListener(this, picker));
			// 点击事件需要注册Touch监听
			selectButton.setOnTouchListener(new EditTouchListener(this));
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			// The inflated layout fills the themed dialog through MATCH_PARENT params; cancelling
			// goes to ChoseMoonsEditCancelListener.
			dialog = new Dialog(hostActivity, R.style.Theme_Dialog_Date);
			dialog.setOnCancelListener(onCancellistener);
			dialog.addContentView(root, params);
			break;
		default:
			// Unknown ids fall through to Activity's default, which gives null.
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

}
