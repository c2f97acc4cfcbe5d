/*
 * Runs a parents' home screen built from two pagers, with the baby's details in the header and a
 * photo flow for the header background. The horizontal banner adapter shows the baby header at
 * page 0 and one banner per later page. The vertical adapter builds one page per day around today,
 * plus a final plate page. Each built page is registered as a listener, and startdata forwards to
 * all of them. Baby values copied from AppConfig in onCreate are compared in onResume, and the
 * vertical pager is rebuilt when they differ. Photos go camera (request 1) or gallery (request 0),
 * then crop (request 2), then saveCroppedBitmap.
 */
package com.renravan.android.fargment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.xutils.x;
import com.renravan.android.LoginAndShare.BannerPrefs;
import com.renravan.android.LoginAndShare.UserManager;
import com.renravan.android.activity.FragmentAactivityM;
import com.renravan.android.app.R;
import com.renravan.android.bean.ParentsIndexBanderActionActivity;
import com.renravan.android.bean.ParentsIndexBanderActionListContent;
import com.renravan.android.config.ChannelConfig;
import com.renravan.android.customview.VerticalPagerAdapter;
import com.renravan.android.customview.VerticalViewPager;
import com.renravan.android.listener.BabyActionListener;
import com.renravan.android.listener.BabyChangeListener;
import com.renravan.android.request.BabyInfoRequest;
import com.renravan.android.sql.BabyData;
import com.renravan.android.util.AppConfig;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.util.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class BaMaFrontFragment extends Fragment implements BabyChangeListener,
		BabyActionListener {
	String TAG = "BaMaFrontFragment";
	View rootView = null;
	Activity activity;

	ViewPager indexPager;

	private ArrayList<ParentsIndexBanderActionActivity> banners;
	int dotCount = 0;
	ImageView[] dots = null;
	ImageView dot = null;
	IndexPagerAdapter indexAdapter;
	ViewGroup viewGroup;
	boolean firstLoad = true;
	int babyMonth = 0;
	int babyDay = 0;
	int lastMonth = 0;
	/**
	 * Holds -100 until startdata replaces it with the day offset worked out there.
	 */
	int offset = -100;
	/**
	 * Together with the fields after it, this is the snapshot of AppConfig that onResume compares
	 * against to decide whether to rebuild.
	 */
	long lastBirthday = -1;
	long sex;
	String babyName;
	String headPath;
	RelativeLayout babyFace;
	private File tempImage;

	private String bannerIcon = "";
	private String tempPath = null;
	/**
	 * Set from the banner response in onEvent, where "0" hides the dot group.
	 */
	String total = "0";
	BaMaFrontFragment self;
	/**
	 * Filled by ParentsPagerAdapter.instantiateItem with every page builder it creates, and
	 * cleared in onResume before a new adapter replaces the old pages.
	 */
	List<BabyChangeListener> listeners;
	VerticalViewPager verticalPager;
	private String userId;

	Handler handler = new PageHandler(this);
	final Handler updateHandler = new UpdateHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this.getActivity();
		listeners = new ArrayList<BabyChangeListener>();
		// Whole months of age: babyAge {1, 3, 10} gives babyMonth 1*12+3 = 15 and babyDay 10.
		babyMonth = AppConfig.babyAge[0] * 12 + AppConfig.babyAge[1];
		lastMonth = babyMonth;
		babyDay = AppConfig.babyAge[2];
		lastBirthday = AppConfig.birthday;
		headPath = AppConfig.headPath;
		babyName = AppConfig.babyName;
		sex = AppConfig.sex;

		// Kept so the inner ParentsPagerAdapter can hand this fragment to BabyContentBuilder.
		self = this;

		LogUtil.E(TAG, "----------首页开始------------------");
		String version = String.valueOf(AppUtils.getVersion(activity));
		@SuppressWarnings("unused")
		BabyInfoRequest baby_data = new BabyInfoRequest(activity,
				this.getChannel(), version, this);

		handler.sendEmptyMessage(0);
	}

	/**
	 * 获取渠道参数名称
	 */
	private String getChannel() {
		// Turns the UMENG_CHANNEL manifest meta-data into a 1-based position in
		// ChannelConfig.channelNames. A name at index 2 returns "3", and a name not in the list
		// gives indexOf -1, so it returns "0".
		ApplicationInfo appInfo = null;
		try {
			appInfo = activity.getPackageManager().getApplicationInfo(
					activity.getPackageName(),
					PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		String value = appInfo.metaData.getString("UMENG_CHANNEL");
		List<String> mChannelNames = Arrays.asList(ChannelConfig.channelNames);
		int index = mChannelNames.indexOf(value);
		index++;
		return String.valueOf(index);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		userId = UserManager.build(activity).userId;
		// The inflated view is cached across view re-creation. On later calls it is detached from
		// its old parent, because Android lets a view have only one parent before it is returned
		// again.
		if (rootView == null) {
			rootView = LayoutInflater.from(activity).inflate(
					R.layout.layout_parents, null);

			indexPager = (ViewPager) rootView
					.findViewById(R.id.index_activitys_pager);
			viewGroup = (ViewGroup) rootView.findViewById(R.id.viewGroup);
			verticalPager = (VerticalViewPager) rootView.findViewById(R.id.page);
			babyFace = (RelativeLayout)rootView.findViewById(R.id.baby_face);
			LayoutInflater _inflater = activity.getLayoutInflater();
			// The hosting activity must be a FragmentAactivityM, because its title tag picks the
			// page count and page types.
			int currentTag = ((FragmentAactivityM) activity).getTitleTag();
			verticalPager.setAdapter(new ParentsPagerAdapter(activity,
					currentTag));
			// Six is the largest value ParentsPagerAdapter.getCount returns.
			verticalPager.setOffscreenPageLimit(6);
			
			// Opens on the second-to-last page, which instantiateItem builds for the current time.
			// Earlier positions are past days, and the last position is the plate page.
			verticalPager.setCurrentItem(verticalPager.getAdapter().getCount() - 2);
			LogUtil.E(TAG, "onCreateView = getCount"+ verticalPager.getAdapter().getCount());
		} else {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Expects its view list to hold the header view at index 0 and, at each index n from 1 on, a
	 * view for banners.get(n - 1).
	 */
	final class IndexPagerAdapter extends PagerAdapter {

		private List<View> views = null;

		public IndexPagerAdapter(List<View> lv) {
			views = lv;
		}

		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
			((ViewPager) arg0).removeView(views.get(arg1));
		}

		@Override
		public void finishUpdate(View arg0) {

		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public Object instantiateItem(View arg0, int arg1) {
			LogUtil.D("position", arg1);
			View item = views.get(arg1);
			if (arg1 == 0) {
				initBabyFace(item);
			} else {
				bindBannerItem(item, arg1);
			}
			((ViewPager) arg0).addView(views.get(arg1), 0);
			return views.get(arg1);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {

		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View arg0) {

		}
	}

	final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int arg0) {
			LogUtil.E(TAG, "--------------------guidepagechangelistener.size="
					+ dots.length);
			// The dots array needs one entry per banner page, and the selected index must fall
			// inside it. The selected dot gets the highlighted shape and every other dot the plain
			// shape.
			for (int i = 0; i < dots.length; i++) {
				dots[arg0].setBackgroundResource(R.drawable.index_activitys_pager_dot_bg_shape);
				if (arg0 != i) {
					dots[i].setBackgroundResource(R.drawable.index_activitys_pager_dot_shape);
				}

			}
		}
	};

	/**
	 * Repoints the babyFace field at the header inside banner page 0, so setOneData and onResume
	 * then work on that view rather than the one found in onCreateView.
	 */
	private void initBabyFace(View vv) {
		babyFace = (RelativeLayout) vv.findViewById(R.id.baby_face);
		babyFace.setOnClickListener(new BabyFaceClickListener(this));
		refreshBabyHead();
	}

 
	private void bindBannerItem(View vv, final int position) {
		// Page positions are one ahead of banner indexes because page 0 is the header: page 3
		// shows banners.get(2).
		int pos = position - 1;
		ImageView ivBanner = (ImageView) vv.findViewById(R.id.iv_index_bander);
		String img = banners.get(pos).getImg();
		String title = banners.get(pos).getTitle();
		String share_url = banners.get(pos).getShare_url();
		String share_desc = banners.get(pos).getShare_desc();
		String status = banners.get(pos).getStatus();
		String url = banners.get(pos).getUrl();
		String type = banners.get(pos).getType();
		this.loadImage(img, ivBanner);
		final String j_url = banners.get(pos).getUrl();
		ivBanner.setOnClickListener(new BannerClickListener(this, status, img, title, share_desc, share_url, type,
				j_url));

		TextView tvDescribe = (TextView) vv.findViewById(R.id.tv_describe);
		tvDescribe.setText(banners.get(pos).getDesc());
	}

	private void loadImage(String url, ImageView image) {
		LogUtil.E(TAG, "icon url=" + url);
		x.image().bind(image, url);
	}

	/**
	 * Request code 1 is answered in onActivityResult, which crops tempImage. The output file is
	 * only set when AppUtils.sdCardEnabled is true.
	 */
	final void openCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Without the SD card flag no output file is requested, and onActivityResult case 1 then
		// crops only a tempImage left by an earlier call.
		if (AppUtils.sdCardEnabled) {
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(getTempImage()));
			LogUtil.OUT("openCamera",
					"tempFile=" + Uri.fromFile(tempImage));
		}
		startActivityForResult(intent, 1);
	}

	final void openGallery() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(intent, 0);
	}

	/**
	 * Chooses the header background from the icon name saved in BannerPrefs. A null, empty or
	 * literal "null" name, or a name whose file is missing under AppUtils.imageDir, falls back to
	 * the default drawable.
	 */
	private void loadBabyFace() {

		bannerIcon =  BannerPrefs.build(activity).icon;
		LogUtil.E(TAG, "icompath = -"+bannerIcon+"-");
		if(bannerIcon == null || bannerIcon.equals("")  || bannerIcon.equals("null")){
			babyFace.setBackgroundDrawable(getResources().getDrawable(R.drawable.babyface_bg));
		}else{
			File tempFile = new File(AppUtils.imageDir + bannerIcon);
			LogUtil.E(TAG, "tempFile.exists() = " + tempFile.exists());
			if (tempFile.exists()) {
				Bitmap b = AppUtils.loadBitmap(activity,
						tempFile.getPath());
				BitmapDrawable bmpDraw = new BitmapDrawable(b);
				babyFace.setBackgroundDrawable(bmpDraw);
			}else{//加载默认背景
				babyFace.setBackgroundDrawable(getResources().getDrawable(R.drawable.babyface_bg));
			}
		
		}
	}

	/**
	 * Creates temp.jpg under AppUtils.imageDir only while external storage is mounted, and returns
	 * null otherwise. createNewFile leaves an existing file in place.
	 */
	public File getTempImage() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			tempImage = new File(AppUtils.imageDir + "temp.jpg");
			try {
				// 新建文件
				tempImage.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}

			return tempImage;
		} else {
			return null;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Zero is Activity.RESULT_CANCELED, so a cancelled camera, gallery or crop does nothing,
		// and any other result code proceeds.
		if (resultCode != 0) {
			switch (requestCode) {
			// Gallery result: the picked image's Uri goes straight to the crop step.
			case 0: {
				Uri uri = data.getData();
				startPhotoZoom(uri);
				break;
			}

			// Camera result: the returned intent is ignored, and the photo is read from tempImage.
			case 1: {
				LogUtil.E("CAMERA_REQUEST_CODE", "CAMERA_REQUEST_CODE  data = "
						+ data);
				if (tempImage != null && tempImage.exists()) {
					startPhotoZoom(Uri.fromFile(tempImage));
				}
				break;
			}

			// Crop result: with "return-data" set, the bitmap arrives in the intent extras.
			case 2: {
				if (data != null) {
					saveCroppedBitmap(data);
				} else {
					LogUtil.E(TAG, "data为空");
				}
			}

				break;
			}
		}
	}

	public void startPhotoZoom(Uri uri) {
		// Asks for a square crop (aspect 1:1) returned inline as a bitmap, with the answer coming
		// back as request code 2.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// 设置裁剪
		intent.putExtra("crop", true);
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 2);
	}

	/**
	 * Writes the cropped bitmap as JPEG at quality 80 to "<userId>.jpg" in AppUtils.imageDir,
	 * replacing any earlier file. It records that name in BannerPrefs so loadBabyFace can find it
	 * later.
	 */
	private void saveCroppedBitmap(Intent picdata) {
		Bundle bundle = picdata.getExtras();
		if (bundle != null) {
			Bitmap photo = bundle.getParcelable("data");
			if (AppUtils.sdCardEnabled) {
				String path = userId + ".jpg";
				File mfile = new File(AppUtils.imageDir + path);
				try {
					if (mfile.exists()) {
						mfile.delete();
					}
					mfile.createNewFile();
					FileOutputStream fos = new FileOutputStream(
							AppUtils.imageDir + path);
					photo.compress(Bitmap.CompressFormat.JPEG, 80, fos);
					fos.close();
					// The path always ends in ".jpg", so the empty-string test cannot fail. Only
					// the name comparison decides whether BannerPrefs is rewritten.
					if (!path.equals(bannerIcon) && !path.equals("")) {
						bannerIcon = path;
						BannerPrefs.build(activity).setBanner_Icn(bannerIcon);
					}
					tempPath = mfile.getPath();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// The face background is updated even when AppUtils.sdCardEnabled is false and nothing was
			// saved.
			BitmapDrawable bmpDraw = new BitmapDrawable(photo);
			babyFace.setBackgroundDrawable(bmpDraw);
		}

	}

 
	@Override
	public void onEvent(String tag, String code, String msg, Object obj) {
		LogUtil.D(TAG, msg + "    " + code);
		// Code "1" carries the banner list, and any other code only shows its message as a toast.
		if ("1".equals(code)) {
			ParentsIndexBanderActionListContent content = (ParentsIndexBanderActionListContent) obj;
			total = content.getTotal();
			if ("0".equals(total)) {
				viewGroup.setVisibility(View.GONE);
			} else {
				viewGroup.setVisibility(View.VISIBLE);
				viewGroup.removeAllViews();
			}
			// Replaces the banner list that bindBannerItem reads by page position minus one.
			this.banners = (ArrayList<ParentsIndexBanderActionActivity>) content
					.getActivity();

			handler.sendEmptyMessage(0);

		} else {
			Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		try {
			Thread.sleep(200);
		} catch (Exception ee) {
			ee.printStackTrace();
		}

		// headPath and babyName are compared with !=, which tests reference identity, so an equal
		// but distinct String object also counts as a change.
		if ( lastBirthday != AppConfig.birthday || headPath != AppConfig.headPath || babyName != AppConfig.babyName || sex != AppConfig.sex || lastMonth != AppConfig.babyAge[0]
				* 12 + AppConfig.babyAge[1]) {
			// Recomputes AppConfig.babyAge before the snapshot fields below are copied from it.
			AppConfig.getBabyAge(activity);
			LogUtil.E(TAG, "day=" + AppConfig.babyAge[2]);
			babyMonth = AppConfig.babyAge[0] * 12 + AppConfig.babyAge[1];
			lastMonth = babyMonth;
			babyDay = AppConfig.babyAge[2];
			lastBirthday = AppConfig.birthday;
			headPath = AppConfig.headPath;
			babyName = AppConfig.babyName;
			sex = AppConfig.sex;
			((FragmentAactivityM) activity).resetTopMenuChangeMoon();
			try {
				TextView tv = (TextView) babyFace
						.findViewById(R.id.baby_classify);
				tv.setText("");
				refreshBabyHead();
				// Old page builders are dropped before the new adapter builds fresh ones, so
				// startdata reaches only the current pages.
				listeners.clear();
				verticalPager.setAdapter(new ParentsPagerAdapter(activity,((FragmentAactivityM) activity).getTitleTag()));
				verticalPager.setCurrentItem(verticalPager.getAdapter()
						.getCount() -2);
			} catch (Exception ee) {
				ee.printStackTrace();
			}
		}
	}

	/**
	 * 刷新宝宝头像
	 */
	private void refreshBabyHead() {
		try {
			ImageView headImg2 = (ImageView) rootView
					.findViewById(R.id.baby_head_two);
			TextView babyNameTwo = (TextView) rootView
					.findViewById(R.id.baby_name_two);

			if (AppConfig.headPath == null || AppConfig.headPath.equals("")) {
				if (AppConfig.sex == 1)
					headImg2.setImageResource(R.drawable.sex_man_b_eye);
				else
					headImg2.setImageResource(R.drawable.sex_woman_eye);
				FragmentAactivityM ma = (FragmentAactivityM) activity;
				if(ma.getTitleTag() == 1000){
					headImg2.setImageResource(R.drawable.pregnancy_icon);
				}	
			} else {
				File tempFile = new File(AppConfig.headPath);
				if (tempFile.exists()) {
					Bitmap b = AppUtils.loadBitmap(activity,
							tempFile.getPath());
					b = AppUtils.toRoundBitmap(b);
					BitmapDrawable bmpDraw = new BitmapDrawable(b);
					headImg2.setImageDrawable(bmpDraw);
				} else {
					if (AppConfig.sex == 1)
						headImg2.setImageResource(R.drawable.sex_man_b_eye);
					else
						headImg2.setImageResource(R.drawable.sex_woman_eye);
				}
			}
			headImg2.setOnClickListener(new BabyHeadClickListener(this));

			babyNameTwo.setText(AppConfig.babyName);
			babyNameTwo.getPaint().setFakeBoldText(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes into the baby_classify text of the current babyFace, and onResume blanks the same
	 * view when the baby changes.
	 */
	public void setOneData(String content) {
		TextView tv = (TextView) babyFace.findViewById(R.id.baby_classify);
		tv.setText(content);
	}

	class ParentsPagerAdapter extends VerticalPagerAdapter {
		private Activity activity;
		private int titleTag;

		public ParentsPagerAdapter(Activity at, int ti) {
			this.activity = at;
			this.titleTag = ti;
		}

		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
			try {
				((VerticalViewPager) arg0).removeViewAt(arg1);
			} catch (Exception ee) {
				ee.printStackTrace();
			}
		}

		@Override
		public void finishUpdate(View arg0) {

		}

		/**
		 * Title tags 1000 and 1001 give two pages. A baby aged 0 years, 0 months and under 5 days
		 * gets day + 1 pages (day 3 gives 4). Everyone else gets 6.
		 */
		@Override
		public int getCount() {
			 if(titleTag == 1000 || titleTag == 1001)
				 return 2;
			 else{
				 int result = 0;
					if (AppConfig.babyAge[0]== 0 && AppConfig.babyAge[1] == 0
							&& AppConfig.babyAge[2]  <5) {
						result = AppConfig.babyAge[2] + 1;
					} else {
						result = 6;
					}
				 return result;
			 }
			
		}

		@Override
		public Object instantiateItem(View arg0, int position) {
			View rv = null;
			// The last position is the plate page, and all other positions are day content pages.
			if (position == getCount() - 1) {
				rv = activity.getLayoutInflater().inflate(
						R.layout.layout_bama_for_plate, null);
				BabyPlateBuilder pb = BabyPlateBuilder.build(activity, rv,
						titleTag);
				listeners.add(pb);
			} else {
				rv = activity.getLayoutInflater().inflate(
						R.layout.layout_parents_for_content, null);

				if (position == getCount() - 2) {
					BabyContentBuilder build = BabyContentBuilder.build(
							activity, rv, self,
							System.currentTimeMillis(), true);
					listeners.add(build);
				} else {
					long currentTime = System.currentTimeMillis();
					// Day offset from today is position - count + 2. With count 6, position 0 is
					// now minus 4 days and position 3 is tomorrow minus nothing past today's page.
					long time = currentTime + (24 * 3600 * 1000)
							* (position - getCount() + 2);
					LogUtil.E(TAG, "time"+new Date(time)+"  arg1--"+position);
					BabyContentBuilder build = BabyContentBuilder.build(
							activity, rv, self,time, true);
					listeners.add(build);
				}
			}

			// The position tag is what isViewFromObject compares, so two views with the same
			// position count as the same page.
			rv.setTag(position);
			((VerticalViewPager) arg0).addView(rv, 0);
			return rv;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			boolean result;
			try {
				// Matches page and key by their integer position tags. A tag that cannot be
				// parsed, such as a missing one, falls back to identity comparison.
				int one = Integer.parseInt("" + arg0.getTag());
				int two = Integer.parseInt("" + ((View) arg1).getTag());
				result = one == two;
			} catch (Exception e) {
				e.printStackTrace();
				result = arg0 == arg1;
			}
			return result;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {

		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View arg0) {

		}
	}

	@Override
	public void startdata(int currentMonth, int currentDay) {
		try {
			// Works out the day offset as currentDay minus the baby's age in months, or minus 0
			// when that age equals AppConfig.pregnantYears * 12. Example: age 15 months and
			// currentDay 20 give an offset of 5. The call is then forwarded to every registered
			// page builder, and exceptions are swallowed.
			int babyCurrentMonth = AppConfig.babyAge[0] * 12
					+ AppConfig.babyAge[1];
			int tempOffset = currentDay
					- (babyCurrentMonth == AppConfig.pregnantYears * 12 ? 0
							: babyCurrentMonth);
			offset = tempOffset;
			for (int i = 0; i < listeners.size(); i++) {
				listeners.get(i).startdata(currentMonth, currentDay);
			}
		} catch (Exception e) {
			e.toString();
		}
	}

 

	@Override
	public void changeBabyName(BabyData baby) {

	}
}
