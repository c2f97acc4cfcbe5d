/*
 * Lets the user enter or edit a baby's profile: birth date on a date picker, sex through two
 * panels and an avatar taken from the gallery or camera. init runs once the views are bound and
 * sets the picker to today. It then loads an existing baby when a "babyid" extra is present, or
 * creates a new BabyData keyed by an MD5 string. The avatar path runs openGallery (request 0) or
 * openCamera (request 1) into onActivityResult, which sends either image to cropImage (request 2).
 * The cropped bitmap is saved as JPEG under AppUtils.imageDir and shown rounded; button behaviour
 * depends on the "ablepass" extra.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.sql.BabyData;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.net.ActionNotifier;
import com.renravan.android.tool.ActivityHelper;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.BabyAgeUtil;
import com.renravan.android.tool.Logger;
import com.renravan.android.tool.Md5Util;
import com.renravan.android.tool.NetSpeedMonitor;
import com.widget.time.DatePickerConfig;
import com.widget.time.DatePickerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

public class ChoseMoonsAge extends Activity {

	/**
	 * 1为男，2为女
	 */
	int sex = -1;

	/**
	 * 判断宝宝图片是否存在
	 */
	boolean hasPicture = false;

	/**
	 * 宝宝Id，为-1时添加宝宝
	 */
	public long babyId = -1;

	/**
	 * 头像图片的路径
	 */
	public String coverPath = "";

	/**
	 * 进入类型
	 */
	int entryType = -1;

	/**
	 * 选择照片临时文件
	 */
	File tempFile;

	/**
	 * 是否可以跳过
	 */
	boolean passEnabled = true;

	/**
	 * 宝宝信息
	 */
	BabyData baby = null;

	TextView nextButton;
	TextView confirmButton;
	TextView ageLabel;

	RelativeLayout boyPanel;
	RelativeLayout girlPanel;

	ImageView avatarView;

	View pickerView;
	DatePickerView datePicker;

	Handler handler = new ChoseMoonsAgeHandler(this);

	/**
	 * Set by init to today at local midnight.
	 */
	Date birthDate;

	Activity activity;

	NetSpeedMonitor imageHelper;

	/**
	 * Only set for a new baby.
	 */
	String babyKey;

	String tag = "ChoseMoonsAge";

	private SharedPreferences prefs;

	/**
	 * Read from the "userdata" preferences, or -1 when no "loginid" is stored.
	 */
	public long loginId = -1L;

	final int requestCode = 324531;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ActivityHelper.init(this);
		// Mode 0 is MODE_PRIVATE.
		prefs = getSharedPreferences("userdata", 0);
		loginId = prefs.getLong("loginid", -1);

		activity = this;
		imageHelper = new NetSpeedMonitor(handler);

		logger = new ActionNotifier(getApplicationContext());

	}

	ActionNotifier logger;

	/**
	 * Returns null when external storage is not mounted; an IOException from createNewFile is only
	 * printed and the file is still returned.
	 */
	final File createTempFile() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {

			// The name is fixed, so every capture reuses the same temp.jpg that request 1 later
			// reads.
			tempFile = new File(AppUtils.imageDir + "temp.jpg");
			try {
				tempFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}

			return tempFile;
		} else {
			return null;
		}
	}

	/**
	 * 剪切图片
	 */
	private void cropImage(Uri uri) {
		// 剪切图片
		Intent intent = new Intent("com.android.camera.action.CROP");
		// Asks for a square 320 by 320 crop with return-data on, so the result arrives as the
		// "data" bitmap extra handled under request 2.
		intent.setDataAndType(uri, "image/*");
		// 启动图片剪切功能

		// 设置图片剪切控件宽高比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);

		// 设置图片剪切显示宽度和高度
		intent.putExtra("outputX", 320);
		intent.putExtra("outputY", 320);
		intent.putExtra("crop", true);

		// 是否返回图片数据
		intent.putExtra("return-data", true);

		// 启动图片剪切
		startActivityForResult(intent, 2);
	}

	/**
	 * 从相册选取图片
	 */
	static void openGallery(ChoseMoonsAge age) {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction("android.intent.action.GET_CONTENT");
		age.startActivityForResult(intent, 0);
	}

	/**
	 * 拍照
	 */
	static void openCamera(ChoseMoonsAge age) {
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		if (AppUtils.sdCardEnabled) {
			// With an output URI the camera writes to tempFile, so request 1 reads that file
			// instead of the returned Intent.
			intent.putExtra("output", Uri.fromFile(age.createTempFile()));
			Logger.info("openCamera", "tempFile=" + Uri.fromFile(age.tempFile));
		}
		age.startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_CANCELED is processed.
		if (resultCode != Activity.RESULT_CANCELED) {
			switch (requestCode) {
			case 0:
				cropImage(data.getData());
				break;
			case 1:
				Logger.debug("CAMERA_REQUEST_CODE", "CAMERA_REQUEST_CODE  data = "
						+ data);
				// When openCamera set no output file, tempFile may be null or missing, and then
				// the capture is dropped.
				if (tempFile != null && tempFile.exists()) {
					cropImage(Uri.fromFile(tempFile));
				}
				break;
			case 2:
				if (data != null) {
					Bundle extras = data.getExtras();
					if (extras != null) {
						Bitmap bmp = extras.getParcelable("data");
						if (AppUtils.sdCardEnabled) {
							// Named by the baby's bagbyid, so choosing again replaces the previous
							// file for that baby.
							String imageName = baby.getBagbyid() + ".jpg";
							File image = new File(AppUtils.imageDir + imageName);

							try {
								if (image.exists()) {
									image.delete();
								}
								image.createNewFile();
								FileOutputStream fOut = null;
								try {
									fOut = new FileOutputStream(
											AppUtils.imageDir + imageName);
									// Quality 80 of 100.
									bmp.compress(Bitmap.CompressFormat.JPEG,
											80, fOut);
									fOut.close();
									// coverPath changes only after a write that did not throw;
									// with the SD card disabled, only the on-screen avatar
									// changes.
									coverPath = image.getPath();
								} catch (FileNotFoundException e) {
									e.printStackTrace();
								}
							} catch (IOException e) {
								e.printStackTrace();
							}
						}

						BitmapDrawable drawable = new BitmapDrawable(
								AppUtils.toRoundBitmap(bmp));
						avatarView.setImageDrawable(drawable);

						// Stops setDefaultAvatar from overwriting the chosen picture.
						hasPicture = true;
					}
				} else {
					Logger.debug(tag, "data为空");
				}
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Builds the image-source chooser for id 12352132: 相册 uses
	 * ChoseMoonsAgeDialogPositiveListener, the neutral button 拍照 uses
	 * ChoseMoonsAgeDialogNegativeListener, and 取消 uses DialogDismissListener; other ids go to the
	 * framework.
	 */
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 12352132:
			dialog = new AlertDialog.Builder(this).setTitle("选择")
					.setMessage("选取图片方式")

					.setPositiveButton("相册",
							new ChoseMoonsAgeDialogPositiveListener(this))
					.setNegativeButton("取消", new DialogDismissListener(this))
					.setNeutralButton("拍照",
							new ChoseMoonsAgeDialogNegativeListener(this))
					.create();
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	public final void init() {

		Intent intent = getIntent();

		DatePickerConfig globalConfig = new DatePickerConfig(this);

		// 获取当前时间
		Calendar dateNow = Calendar.getInstance();
		int year = dateNow.get(Calendar.YEAR);
		int month = dateNow.get(Calendar.MONTH);
		int day = dateNow.get(Calendar.DAY_OF_MONTH);

		// The deprecated Date constructor takes years since 1900 and a 0-based month, the same
		// base as Calendar.MONTH.
		birthDate = new Date(year - 1900, month, day);

		// 初始化选择器
		datePicker = new DatePickerView(pickerView);
		// 如果需要监听选择器滚动改变事件，设置该监听器
		datePicker.setBirthdayListener(new BirthdayListenerAdapter(this));
		datePicker.config = globalConfig.build();
		datePicker.setDate(year, month, day);

		
		// A value of -1, which is also the result when the extra is missing, takes the new-baby
		// branch.
		babyId = intent.getLongExtra("babyid", -1);
		if (babyId != -1) {
			// Takes the first record getBabydata(true) returns; babyId itself is not part of the
			// lookup.
			baby = (BabyData) DaoManage.GetDao(getApplicationContext()).getBabydata(true)
					.get(0);
			long babyTime = baby.getBirthday();
			Date date = new Date(babyTime);
			Calendar dateOfBirth = Calendar.getInstance();
			dateOfBirth.setTime(date);

			int babyYear = dateOfBirth.get(Calendar.YEAR);
			// Both values are lowered by one before setBirthDate: Calendar month 2 and day 15
			// become 1 and 14.
			int babyMonth = dateOfBirth.get(Calendar.MONTH) - 1;
			int babyDay = dateOfBirth.get(Calendar.DAY_OF_MONTH) - 1;
			datePicker.setBirthDate(babyYear, babyMonth, babyDay);

			Logger.debug(tag, "pic = " + baby.getCover());

			// Parsed from the string form of getSex(), so that form must be an integer.
			sex = Integer.valueOf(baby.getSex() + "");

			if (baby.getCover() != null && !baby.getCover().equals("")) {

				File file = new File(baby.getCover());
				if (file.exists()) {
					Bitmap bitmap = AppUtils.loadBitmap(activity,
							file.getPath());
					BitmapDrawable drawable = new BitmapDrawable(
							AppUtils.toRoundBitmap(bitmap));
					avatarView.setImageDrawable(drawable);
					hasPicture = true;
				}
			}

			// Any sex other than 1, including -1, takes the girl branch here.
			if (!hasPicture) {
				if (sex == 1) {
					setDefaultAvatar(1);
					boyPanel.findViewById(R.id.setting_personal_radio)
							.setVisibility(View.VISIBLE);
				} else {
					setDefaultAvatar(2);
					girlPanel.findViewById(R.id.setting_personal_radio)
							.setVisibility(View.VISIBLE);
				}
			}

		} else {
			baby = new BabyData();
			baby.setId(null);
			baby.setCover("");
			String path = AppUtils.rootDir;
			// MD5 of the root dir path plus the current millisecond count; it becomes the new
			// baby's bagbyid and later the avatar file name.
			babyKey = Md5Util.md5((path + System.currentTimeMillis()).getBytes());
			Logger.debug(tag, "md5id  " + babyKey);
			baby.setBagbyid(babyKey);

			ageLabel.setText("宝宝已经0岁0个月0天");
		}

		// Defaults to true; false swaps the confirm listener and relabels the button 取消.
		passEnabled = intent.getBooleanExtra("ablepass", true);
		if (passEnabled) {
			confirmButton.setOnClickListener(new ChoseMoonsAgeNextClickListener(this));
		} else {
			confirmButton.setOnClickListener(new ChoseMoonsAgeSkipClickListener(this));
			confirmButton.setText("取消");
		}
		// -1 when the extra is absent.
		entryType = intent.getIntExtra("type", -1);
		
		nextButton.setOnClickListener(new ChoseMoonsAgeSaveClickListener(this));
		boyPanel.setOnClickListener(new ChoseMoonsAgeMaleClickListener(this));
		girlPanel.setOnClickListener(new ChoseMoonsAgeFemaleClickListener(this));
		avatarView.setOnClickListener(new ChoseMoonsAgePhotoClickListener(this));
	}

	/**
	 * Does nothing once hasPicture is set, or for values other than 1 and 2.
	 */
	public final void setDefaultAvatar(int babysex) {
		if (!hasPicture) {
			if (babysex == 1) {
				avatarView.setImageResource(R.drawable.boy_default);
			} else if (babysex == 2) {
				avatarView.setImageResource(R.drawable.girl_default);
			}
		}
	}

	public final void showBabyAge(long time) {
		// Uses the first three entries as years, months and days: {1, 2, 3} reads 宝宝已经1岁2个月3天.
		int[] ages = BabyAgeUtil.getAgeFromTime(time);
		String babyAge = "宝宝已经" + ages[0] + "岁" + ages[1] + "个月" + ages[2] + "天";
		SpannableString format = new SpannableString(babyAge);

		ageLabel.setText(format);
	}

}
