/*
 * Builds the "my" tab: a header showing the user's name, avatar and VIP badge, plus a column of
 * menu rows that open other activities. onCreate caches the user's phone, icon, name and type from
 * UserManager. onResume reloads those fields, and setUserData redraws the header from them, so the
 * header shows the latest login state each time the tab returns. Row and settings clicks go
 * through onClick, which maps each view id to a position in subActivities and hands it to
 * startSecondClassify. Feedback is handled inside onClick instead and goes to login when there is
 * no user id.
 */
package com.renravan.android.fargment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.LoginAndShare.AndroidForJs;
import com.renravan.android.LoginAndShare.LoginPhoneNumberActivity;
import com.renravan.android.LoginAndShare.UserManager;
import com.renravan.android.activity.CouponActivity;
import com.renravan.android.activity.MapActivity;
import com.renravan.android.activity.MyAbout;
import com.renravan.android.activity.MyFeedback;
import com.renravan.android.activity.MyInvitation;
import com.renravan.android.activity.MyMoreBaby;
import com.renravan.android.activity.MySetting;
import com.renravan.android.activity.Mycollect;
import com.renravan.android.app.R;
import com.renravan.android.callback.BabyChangeListener;
import com.renravan.android.customview.CircleImageView;
import com.renravan.android.sql.BabyData;
import com.renravan.android.util.AppConfig;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.util.LogUtil;
import com.renravan.android.util.StatusBarUtil;
import com.zxing.view.MipcaActivityCapture;

import java.io.File;

public class MyFargment extends Fragment implements View.OnClickListener, BabyChangeListener {

	/**
	 * Inflated once and kept for the fragment's lifetime, so views and listeners survive when the
	 * fragment's view is recreated.
	 */
	View rootView = null;
	Activity activity;
	private ImageView settingButton;
	LinearLayout scrollView;
	RelativeLayout babyFaceLayout;
	String userTel,userIcon,userName;
	String logTag = "MyFargment";
	int[] babyAge;
	long userType;
	AndroidForJs androidForJs;
	Handler handler = new MyFargmentHandler(this);

	@Override
	public void onActivityResult(int arg0, int arg1, Intent arg2) {
		super.onActivityResult(arg0, arg1, arg2);
		
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every later call that needs a Context uses this cached activity, so the fragment must be
		// attached before onCreate runs.
		activity = getActivity();
		
		
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

		babyAge = AppConfig.getBabyAge(activity);
		androidForJs=new AndroidForJs(activity);
		pendingId = AppConfig.pendingId;
		LogUtil.E(logTag, "md[0] = " + babyAge[0]);
		
		// resetdata is called before the user fields are read, so the values copied here reflect
		// the current stored login.
		UserManager.build(activity).resetdata();
		userTel=UserManager.build(activity).userTel;
		userIcon=UserManager.build(activity).userIcon;
		userName=UserManager.build(activity).userName;
		userType=UserManager.build(activity).userType;
	}
	
	/**
	 * onClick refers to these classes only by index, so reordering or inserting entries changes
	 * which screen each row opens; for example, index 7 opens the scanner and index 3 opens
	 * settings.
	 */
	Class[] subActivities = new Class[] { MyMoreBaby.class,
													Mycollect.class,//"我的收藏"
													MyInvitation.class,
													MySetting.class,
													MyFeedback.class,//"意见反馈"
													MyAbout.class,//关于我们
													LoginPhoneNumberActivity.class,//"登录/注册"
													MipcaActivityCapture.class,//"扫一扫"
													CouponActivity.class,//"我的优惠券"
													MapActivity.class,
													};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// On later calls the cached view is detached from its previous parent and returned,
		// because a View cannot be added to a second parent.
		if (rootView == null) {
			rootView = LayoutInflater.from(activity).inflate(R.layout.layout_my, null);
			View statusBar = rootView.findViewById(R.id.my_top_layout);
			
			// From API 19, StatusBarUtil lays out the top bar under the translucent status bar
			// requested in onCreate; older versions just get a fixed 88px-dimension height.
			if (Build.VERSION.SDK_INT >= 19) {
				StatusBarUtil.initAfterSetContentView(getActivity(),statusBar);
			} else {
				ViewGroup.LayoutParams layoutParam = statusBar.getLayoutParams();
				layoutParam.height = (int) getResources().getDimension(R.dimen.height_88px);
				statusBar.setLayoutParams(layoutParam);
			}
			
			scrollView = (LinearLayout) rootView.findViewById(R.id.my_scrollview);
			settingButton = (ImageView) rootView.findViewById(R.id.my_setting);
			babyFaceLayout = (RelativeLayout) scrollView.findViewById(R.id.baby_face);
	
			// The header has to be drawn here as well as in onResume, because babyFaceLayout is
			// null until this block has run.
			setUserData();
			// The loop starts at index 1, so the first child gets no listener from it. Every later
			// child must be a RelativeLayout, or the cast throws.
			for (int i=1,len = scrollView.getChildCount();i < len;i++) {
				RelativeLayout layout = (RelativeLayout) scrollView.getChildAt(i);
				layout.setOnClickListener(this);
			}
			
			settingButton.setOnClickListener(this);
			
		} else {
			ViewGroup p = (ViewGroup) rootView.getParent();
			if (p != null) {
				p.removeView(rootView);
			}
		}
		return rootView;
	}
	
	@Override
	public void onClick(View v) {
		
		// A value of -1 means no sub-activity should be opened. It stays -1 for the feedback row,
		// which starts its own activity, and for any id not listed below.
		int whichData = -1;
		Intent intent = null;
		
		switch (v.getId()) {
		case R.id.bama_class_item_1:
			whichData = 0;
			break;
		case R.id.bama_class_item_2://"我的收藏"
			whichData = 1;
			break;
		case R.id.bama_class_item_3://"扫一扫"
			// 打开扫描界面 扫描条形码或二维码
			whichData = 7;
			break;
		case R.id.bama_class_item_5://"意见反馈"
			// A positive user id counts as logged in. Otherwise the user is sent to the phone
			// login screen instead of feedback.
			if (UserManager.build(activity).userId > 0) {
				intent = new Intent();
				intent.setClass(activity,MyFeedback.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			} else {
				intent = new Intent();
				intent.setClass(activity,LoginPhoneNumberActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
			break;
		case R.id.bama_class_item_6://关于我们
			whichData = 5;
			break;
		case R.id.my_setting://个人设置
			whichData = 3;
			break;
		}
		
		// This is reached for every click, including feedback, where -1 only produces a log line.
		startSecondClassify(whichData);
	}
	
	/**
	 * Copied from AppConfig in onCreate. Java initialises this field before the constructor body,
	 * so the -1 default is already replaced by the time onCreate reads AppConfig.
	 */
	long pendingId = -1;
	
	@Override
	public void onResume() {
		super.onResume();
		// The values are reloaded through the getters on each resume, so a login or logout made in
		// another activity shows up when this tab returns.
		UserManager.build(activity).resetdata();
		
		String tel = UserManager.build(activity).getUSER_Tel();
		String icon = UserManager.build(activity).getUSER_Icn();
		String name = UserManager.build(activity).getUSER_Name();
		long type= UserManager.build(activity).getUSER_Type();//0 普通用户，1vip
		LogUtil.E(logTag, "onResume usertype="+type+"     tel="+tel+"  pic="+icon+"  name="+name);
		
		userTel=tel;
		userIcon=icon;
		userName=name;
		userType=type;
		
		LogUtil.E(logTag, "Onresume ----------------------");
		setUserData();
	}
	
	/**
	 * This must run after onCreateView, since it looks up views inside babyFaceLayout. Each call
	 * also replaces the header's click listener.
	 */
	public void setUserData () {
		CircleImageView headView = (CircleImageView) babyFaceLayout.findViewById(R.id.baby_head);
		TextView nameView = (TextView) babyFaceLayout.findViewById(R.id.baby_name);
		ImageView vipIcon = (ImageView) babyFaceLayout.findViewById(R.id.baby_vip_icon);
		
		LogUtil.E(logTag, "---setUserData------------------"+userName+"   type= "+userType);
		// Only a type of exactly 1 shows the VIP badge; any other value hides it.
		if (userType==1) {
			vipIcon.setVisibility(View.VISIBLE);
		} else {
			vipIcon.setVisibility(View.GONE);
		}
		LogUtil.E(logTag, "VIP........."+userType);
		
		//name 黑体
		TextPaint tp = nameView.getPaint(); 
		tp.setFakeBoldText(true); 
		
		// A null or empty phone number is treated as logged out, and the header shows the login
		// prompt with the default avatar.
		if (userTel == null || userTel.equals("")){
			nameView.setText("登录");
			headView.setImageResource(R.drawable.sex_one);
			babyFaceLayout.setOnClickListener(new LoginClickListener(this));
		}else {
			
			nameView.setText(userName);
			
			String icon = userIcon;
			// The string "null" is treated as no icon, in the same way as null or empty.
			if (icon != null && !icon.equals("") && !icon.equals("null")) {
				
				// Only the last path segment is used as the local file name, for example
				// "a/b/c.jpg" becomes "c.jpg". A value without '/' is used whole.
				String[] namestr = icon.split("/");
				if(namestr.length>1){
					icon=namestr[namestr.length-1];
				}
				// A cached copy in the app image directory is preferred. If it is missing, the
				// image is fetched from the remote media host using the full, untrimmed userIcon
				// path.
				File file = new File(AppUtils.imageDir + icon);
				LogUtil.E(logTag, "tempFile.exists() = " + file.exists());
				if (file.exists()) {
					Bitmap bitmap= AppUtils.loadBitmap(activity, file.getPath());
					headView.setImageDrawable(new BitmapDrawable(AppUtils.toRoundBitmap(bitmap)));
				} else {
					LogUtil.E(logTag, "else                            ==" + icon + "    =http://media.example/"+userIcon);
					AppUtils.loadImage(activity, headView,
							"http://media.example/" + userIcon);
				}
			} else {
				headView.setImageResource(R.drawable.sex_one);
			}

			babyFaceLayout.setOnClickListener(new ProfileClickListener(this));
		}
	}
	
	/**
	 * whichData must be below subActivities.length (10). A larger value throws
	 * ArrayIndexOutOfBoundsException, and a negative value is only logged.
	 */
	public void startSecondClassify(int whichData) {
		if (whichData < 0) {
			LogUtil.E(logTag, "BAMA CLASS GETID ERROR");
			// -1
		} else {
			Intent intent = new Intent();
			intent.setClass(activity,subActivities[whichData]);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		}
	}

	@Override
	public void changeBabyName(BabyData bd) {
		
	}

	@Override
	public void startdata(int type,int typeid) {
	}
	
	private class ProfileClickListener implements View.OnClickListener {
		
		MyFargment fragment;
		
		public ProfileClickListener(MyFargment fargment) {
			this.fragment = fargment;
		}
		
		/**
		 * User data is reloaded before the id check, so the decision uses the current stored login
		 * rather than the fields cached in this fragment.
		 */
		public void onClick(View v) {
			Intent intent = new Intent();
			UserManager.build(activity).resetdata();
			if (UserManager.build(activity).userId > 0) {
				// When logged in, the click is handed to ModeData.insertMy with the JS bridge's
				// my() value and the bridge itself; no activity is started from here.
				new ModeData(activity).insertMy(0,androidForJs.my(),androidForJs);
			} else {
				intent.setClass(activity,LoginPhoneNumberActivity.class);
				startActivity(intent);
			}
		}
	};
	
	private class LoginClickListener implements View.OnClickListener {
		
		MyFargment fragment;
		
		public LoginClickListener(MyFargment fargment) {
			this.fragment = fargment;
		}
		
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(activity,LoginPhoneNumberActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
	};

	
}
