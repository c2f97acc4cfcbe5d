/*
 * Shows and edits the stored profile: nickname, phone and a round avatar. The subclass binds the
 * views, then calls initViews. initViews reads phone and userId from UserPreferences, then
 * loadUserData fills the views and attaches the listeners. Picking an avatar chains activity
 * results: gallery or camera, then crop, and finally a JPEG written under AppUtils.imageDir and
 * shown as a round bitmap. tempFile ties the camera request to its result. setEditMode, reachable
 * from the package through switchEditMode, toggles which controls are visible and enabled.
 */
package com.renravan.android.LoginAndShare;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.ui.TopMenu;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.Logger;

import in.srain.cube.image.CubeImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class UserDataEditActivity extends Activity {

	CubeImageView avatarView;
	EditText nicknameEdit;
	TextView nicknameLabel;
	TextView phoneLabel;
	RelativeLayout editLayout;
	RelativeLayout titleLayout;
	Button cancelButton;
	Button saveButton;
	TextView usernameView;
	
	TopMenu titleBar;
	/**
	 * Set by createTempFile. The CAMERA branch of onActivityResult reads it back, because the
	 * captured photo is written here instead of arriving in the result Intent.
	 */
	File tempFile;
	String tag = "LoginPhoneNumberActivity";
	Handler handler = new UserDataEditHandler(this);
	long userId;
	/**
	 * imagePathOverride stays null until a cropped avatar has been written to disk.
	 */
	String iconPath = "", imagePathOverride = null,nickname,phone;
	// 相机REQUEST_CODE
	public static final int CAMERA_REQUEST_CODE = 1;
	// 图库REQUEST_CODE
	public static final int GALLERY_REQUEST_CODE = 0;
	// 裁剪REQUEST_CODE
	public static final int CROP_REQUEST_CODE = 2;
	// 上传的头像的大小
	private final int width = 320;
	private final int height = 320;
	
	/**
	 * Must run after every view field is bound; phone is read before loadUserData because that
	 * method shows it.
	 */
	public final void initViews(){
        titleBar = TopMenu.create(this, titleLayout, handler);
        titleBar.showBackButton();
        titleBar.showPlayButton();
        titleBar.showShareButton();
        titleBar.setTitle("个人信息");
        
        phone = UserPreferences.getInstance(getApplicationContext()).tel;
        userId = UserPreferences.getInstance(getApplicationContext()).userId;
        
        loadUserData();
        setEditMode(false);
	}
	
	/**
	 * Re-reads name and icon from UserPreferences on each call and resets the click listeners.
	 */
	final void loadUserData(){
        nickname = UserPreferences.getInstance(getApplicationContext()).name;
        iconPath = UserPreferences.getInstance(getApplicationContext()).icon;
        nicknameEdit.setText(""+ nickname);
        nicknameEdit.setSelection(nickname.length());
        usernameView.setText(phone);
        
        Logger.debug(tag, "icompath = -" + iconPath+"-");
        // A null, empty or literal "null" icon path means no avatar and shows the default head.
        if(iconPath == null || iconPath.equals("") || iconPath.equals("null"))
			avatarView.setImageResource(R.drawable.default_head);
        else{
        	// Only the last path segment is kept, and it overwrites iconPath. For example
        	// "a/b/c.jpg" splits into three parts and becomes "c.jpg", which is then looked up as
        	// AppUtils.imageDir + "c.jpg".
        	String[] ids = iconPath.split("/");
            if(ids.length > 1) iconPath = ids[ids.length -1];
            File tempFile = new File(AppUtils.imageDir + iconPath);
            Logger.debug(tag, "tempFile.exists() = "  + tempFile.exists());
            if(tempFile.exists()){
             	Bitmap orig = AppUtils.loadBitmap(this, tempFile.getPath());
        		Bitmap round = AppUtils.toRoundBitmap(orig);
                BitmapDrawable bd = new BitmapDrawable(round);
            	avatarView.setImageDrawable(bd);
            }else{
            	AppUtils.loadImage(getApplicationContext(), avatarView, "http://app.example/" + iconPath);
            	avatarView.setImageResource(R.drawable.default_head);
            }
        }
        // saveButton receives CancelEditClickListener and cancelButton receives
        // SaveProfileClickListener.
        saveButton.setOnTouchListener(new TextColorTouchListener(this));
        saveButton.setOnClickListener(new CancelEditClickListener(this));
        cancelButton.setOnClickListener(new SaveProfileClickListener(this));
        avatarView.setOnClickListener(new ShowDialogClickListener(this));
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    /**
     * Enabled buttons use light_purple text and disabled ones card_date_color.
     */
    public final void setButtonEnabled(Button button, boolean enable){
    	button.setEnabled(enable);
    	if(enable)
    		button.setTextColor(getResources().getColor(R.color.light_purple));
    	else
    		button.setTextColor(getResources().getColor(R.color.card_date_color));
    }
    
    /**
     * Static entry point so that listeners in this package can reach the private setEditMode.
     */
    static void switchEditMode(UserDataEditActivity activity, boolean state){
    	activity.setEditMode(state);
    }
    
    /**
     * true hides editLayout, shows cancelButton and enables the nickname field and avatar; false
     * reverses each step. The label and edit-text colours swap between the two states.
     */
    private void setEditMode(boolean state){
    	if(state){
    		editLayout.setVisibility(View.INVISIBLE);
    		cancelButton.setVisibility(View.VISIBLE);
    		nicknameLabel.setTextColor(getResources().getColor(R.color.white));
    		phoneLabel.setTextColor(getResources().getColor(R.color.white));
    		nicknameEdit.setTextColor(getResources().getColor(2131034200));
    		nicknameEdit.setEnabled(true);
    		avatarView.setEnabled(true);
        }else{
    		editLayout.setVisibility(View.VISIBLE);
    		cancelButton.setVisibility(View.INVISIBLE);
    		nicknameLabel.setTextColor(getResources().getColor(2131034200));
    		phoneLabel.setTextColor(getResources().getColor(2131034200));
    		nicknameEdit.setTextColor(getResources().getColor(R.color.white));
    		nicknameEdit.setEnabled(false);
    		avatarView.setEnabled(false);
        }
    }
    
	/**
	 * Returns null when external storage is not mounted. Otherwise it creates imageDir/temp.jpg
	 * (createNewFile leaves an existing file alone), stores it in tempFile and returns it even if
	 * creation threw.
	 */
	final File createTempFile() {
		File temp = null;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			tempFile = new File(AppUtils.imageDir + "temp.jpg");
			try {
				tempFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			temp = tempFile;
		}
		return temp;
	}
	
	// 打开图库获取图片
	static void openGallery(UserDataEditActivity activity){
		// The chosen image comes back to onActivityResult under GALLERY_REQUEST_CODE, and its URI
		// goes to cropImage.
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		activity.startActivityForResult(intent, GALLERY_REQUEST_CODE);
	}
	
	// 打开相机获取图片
	static void camera(UserDataEditActivity activity) {
		// Without sdCardEnabled no output file is set, so the CAMERA branch finds no tempFile and
		// skips cropping.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (AppUtils.sdCardEnabled) {
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(activity.createTempFile()));
			Logger.info("openCamera", "tempFile=" + Uri.fromFile(activity.tempFile));
		}
		activity.startActivityForResult(intent, CAMERA_REQUEST_CODE);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result code other than 0 (RESULT_CANCELED) is processed, so a cancelled pick,
		// capture or crop does nothing.
		if (resultCode != 0) {
			switch (requestCode) {
			case GALLERY_REQUEST_CODE:
				cropImage(data.getData());
				break;
			case CAMERA_REQUEST_CODE:
				Logger.debug("CAMERA_REQUEST_CODE", "CAMERA_REQUEST_CODE  data = " + data);
				if (tempFile != null && tempFile.exists()) {
					Uri cameraUri = Uri.fromFile(tempFile);
					cropImage(cameraUri);
				}
				break;
			case CROP_REQUEST_CODE:
				if (data != null) {
					Bundle extras = data.getExtras();
					if (extras != null) {
						Bitmap orig = extras.getParcelable("data");
						if (AppUtils.sdCardEnabled) {
							String nameString = phone + ".jpg";
							File filename = new File(AppUtils.imageDir+nameString);
							
							try {
								// Replaces any earlier avatar of the same name (phone + ".jpg"),
								// compressed as JPEG at quality 80. imagePathOverride is set only
								// if every write step succeeds.
								if(filename.exists()) filename.delete();
								filename.createNewFile();
								FileOutputStream fos = new FileOutputStream(AppUtils.imageDir+nameString);
								orig.compress(Bitmap.CompressFormat.JPEG, 80, fos);
								fos.close();
								imagePathOverride = filename.getPath();
							} catch (FileNotFoundException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
		        		// The new avatar is shown whether or not it was saved to disk.
		        		Bitmap round = AppUtils.toRoundBitmap(orig);
		                BitmapDrawable bd = new BitmapDrawable(round);
		            	avatarView.setImageDrawable(bd);
					}
					// Leaves the switch once data is present, even when extras are null, so the
					// log below runs only when data is null.
					break;
				}
				Logger.debug(tag,"data为空");
				break;
			}
		}
	}
	
	/**
	 * Asks the system crop action for a 1:1 crop of width × height (320 × 320) with return-data
	 * set, so the bitmap comes back in the result extras under "data".
	 */
	private void cropImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", width);
		intent.putExtra("outputY", height);
		intent.putExtra("crop", true);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, CROP_REQUEST_CODE);
	}
	
	/**
	 * Id 12352132 builds the picture-source dialog: the positive button is the album choice, the
	 * neutral button is take photo, and the negative button cancels. Each button has its own
	 * listener holding this activity. Other ids fall through to the superclass.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 12352132:
			dialog = new AlertDialog.Builder(this)
					.setTitle("选择")
					.setMessage("选取图片方式")
					.setPositiveButton("相册",
							new ConfirmDialogListener(this))
					.setNegativeButton("取消",
							new DismissDialogListener(this))
					.setNeutralButton("拍照",
							new SecondConfirmDialogListener(this)).create();
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}
}
