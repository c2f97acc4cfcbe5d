/*
 * Shows the front screen for the current baby: a header with avatar, name and age text above a
 * vertical pager of two pages, a topics list and a six-cell category grid. Baby data is copied
 * from BabyAgeUtil's static fields in onCreate and checked again in onResume. When it differs, the
 * header is redrawn and the new month count is passed through onMonthChanged to each page
 * listener. The pager adapter creates those listeners as it builds pages, so they exist only once
 * the pager has instantiated them.
 */
package com.renravan.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.activity.BaMa_Classify_Two_;
import com.renravan.android.activity.MyMoreBaby_;
import com.renravan.android.customview.PagerAdapterBase;
import com.renravan.android.customview.VerticalViewPager;
import com.renravan.android.listener.IndexListener;
import com.renravan.android.net.ActionNotifier;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.BabyAgeUtil;
import com.renravan.android.tool.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BaMaFrontFragment extends Fragment implements IndexListener {

	String tag = "BaMaFrontFragment";
	View rootView = null;
	Activity activity;
	VerticalViewPager viewPager;
	/**
	 * Holds one IndexListener per instantiated page. onMonthChanged calls them in the order they
	 * were added.
	 */
	List listeners;
	List classifyViews;
	int months = 0;
	int days = 0;
	long babyId = -1;
	String avatarPath;
	String babyName;
	long gender;

	RelativeLayout header;

	public BaMaFrontFragment() {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		activity = getActivity();
		listeners = new ArrayList();
		classifyViews = new ArrayList();
		// Age in whole months is years times twelve plus months; for ageResult {1, 3, 10} this
		// gives months 15 and days 10.
		months = BabyAgeUtil.ageResult[0] * 12 + BabyAgeUtil.ageResult[1];
		days = BabyAgeUtil.ageResult[2];
		babyId = BabyAgeUtil.babyId;
		avatarPath = BabyAgeUtil.babyCover;
		babyName = BabyAgeUtil.babyName;
		gender = BabyAgeUtil.babySex;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated tree is built once and kept across view recreation, so page views and their
		// listeners are not rebuilt when the fragment returns.
		if (rootView == null) {
			LayoutInflater mInflater = LayoutInflater.from(activity);
			rootView = mInflater.inflate(R.layout.fragment_baba_front, null);
			viewPager = (VerticalViewPager) rootView
					.findViewById(R.id.viewpager);
			header = (RelativeLayout) rootView.findViewById(R.id.header);
			header.setOnClickListener(new ClassifyClickListener());

			updateHeader();

			LayoutInflater inflater2 = this.activity.getLayoutInflater();
			View viewPager1 = inflater2.inflate(R.layout.viewpager_baby_tip,
					null);
			// Page order matters: FrontPagerAdapter treats position 0 as the topics page and
			// position 1 as the category grid.
			classifyViews.add(viewPager1);

			View viewPager2 = inflater2.inflate(
					R.layout.viewpager_baby_classtify, null);
			classifyViews.add(viewPager2);

			FrontPagerAdapter fpa = new FrontPagerAdapter(classifyViews,
					this.activity);
			viewPager.setAdapter(fpa);
		} else {
			// A View can have only one parent, so the cached root is detached from its old
			// container before it is returned.
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		return rootView;

	}

	/**
	 * Reads BabyAgeUtil directly, not this fragment's snapshot fields. The avatar is the rounded
	 * cover image when the path is non-empty and the file exists. Otherwise, as for the header
	 * background, babySex 1 picks the girl/pink resources and any other value picks the boy/blue
	 * ones.
	 */
	private void updateHeader() {
		ImageView avatar = (ImageView) header.findViewById(R.id.avatar);
		TextView name = (TextView) header.findViewById(R.id.name);
		TextView age = (TextView) header.findViewById(R.id.age);
		if (BabyAgeUtil.babyCover != null
				&& !BabyAgeUtil.babyCover.equals("")) {

			File file = new File(BabyAgeUtil.babyCover);
			if (file.exists()) {
				Bitmap mBitmap = AppUtils.loadBitmap(this.activity, file.getPath());
				avatar.setImageDrawable(new BitmapDrawable(AppUtils
						.toRoundBitmap(mBitmap)));
			} else {
				if (BabyAgeUtil.babySex == 1)
					avatar.setImageResource(R.drawable.girl_bg_1);
				else
					avatar.setImageResource(R.drawable.boy_bg_1);
			}
		} else {
			if (BabyAgeUtil.babySex == 1)
				avatar.setImageResource(R.drawable.girl_bg_1);
			else
				avatar.setImageResource(R.drawable.boy_bg_1);
		}
		avatar.setOnClickListener(new MoreBabyClickListener());

		if (BabyAgeUtil.babySex == 1)
			header.setBackgroundResource(R.drawable.light_pink_title_bg);
		else
			header.setBackgroundResource(R.drawable.blue_title_bg);
		name.setText(BabyAgeUtil.babyName);
		name.getPaint().setFakeBoldText(true);
		String today = "今天";
		int y = BabyAgeUtil.ageResult[0];
		int m = BabyAgeUtil.ageResult[1];
		int d = BabyAgeUtil.ageResult[2];
		String ageStr = "";
		String newBorn = "新生儿";
		// Only non-zero parts are joined, and any non-zero part clears the newborn word. For y=1,
		// m=2, d=0 the text is 今天已经1岁2个月了; for y=0, m=3, d=5 it is 今天3个月5天了, without 已经; when all
		// are zero it is 今天新生儿了.
		if (y != 0) {
			ageStr += "已经" + y + "岁";
			newBorn = "";
		}
		if (m != 0) {
			ageStr += m + "个月";
			newBorn = "";
		}
		if (d != 0) {
			ageStr += d + "天";
			newBorn = "";
		}
		ageStr += newBorn + "了";
		age.setText(today + ageStr);
	}

	@Override
	public void onResume() {
		super.onResume();
		Logger.debug(tag, (babyId != BabyAgeUtil.babyId) + "  "
				+ (avatarPath != BabyAgeUtil.babyCover) + "  "
				+ (babyName != BabyAgeUtil.babyName) + "  "
				+ (gender != BabyAgeUtil.babySex));
		// The String fields are compared by reference, so a newly assigned String with equal text
		// still counts as a change. Days are not compared, so a change in days alone leaves the
		// snapshot as it was.
		if (babyId != BabyAgeUtil.babyId
				|| avatarPath != BabyAgeUtil.babyCover
				|| babyName != BabyAgeUtil.babyName
				|| gender != BabyAgeUtil.babySex
				|| months != BabyAgeUtil.ageResult[0] * 12
						+ BabyAgeUtil.ageResult[1]) {
			months = BabyAgeUtil.ageResult[0] * 12 + BabyAgeUtil.ageResult[1];
			days = BabyAgeUtil.ageResult[2];
			babyId = BabyAgeUtil.babyId;
			avatarPath = BabyAgeUtil.babyCover;
			babyName = BabyAgeUtil.babyName;
			gender = BabyAgeUtil.babySex;
			updateHeader();
			// The month is passed as both index and month. ParentingTopicsView reloads its
			// articles with it, and ClassifyView stores it.
			onMonthChanged(months, months);
		}
	}

	@Override
	public final void onMonthChanged(int index, int month) {
		// Stored before the fan-out, so ClassifyClickListener sends the same month the pages
		// received.
		this.months = month;
		for (int i = 0; i < listeners.size(); i++) {
			IndexListener l = (IndexListener) listeners.get(i);
			l.onMonthChanged(index, month);
		}
	}

	/**
	 * Called by TopicsHandler when a load result carries a usable title. It needs header, so it
	 * works only after onCreateView.
	 */
	public final void setTitle(String title) {
		TextView tv = (TextView) header.findViewById(R.id.header_title);
		tv.setText(title);
		tv.getPaint().setFakeBoldText(true);
	}

	final class FrontPagerAdapter extends PagerAdapterBase {
		public List views;
		private Activity activity;

		public FrontPagerAdapter(List views, Activity activity) {
			this.views = views;
			this.activity = activity;
		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			// Each call registers a new listener for that page, so the list grows every time the
			// pager instantiates a page.
			View v = (View) views.get(position);
			switch (position) {
			case 0:
				listeners.add(new ParentingTopicsView(this.activity, v,
						BaMaFrontFragment.this));
				break;
			case 1:
				listeners.add(ClassifyView.create(this.activity, v));
				break;
			}
			((VerticalViewPager) container).addView(v, 0);
			return v;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself, so identity is the match test.
			return view == object;
		}

		@Override
		public void destroyItem(View container, int position) {
			((VerticalViewPager) container).removeView((View) views
					.get(position));
		}
	}

	final class MoreBabyClickListener implements OnClickListener {

		@Override
		public void onClick(View view) {
			Intent intentMyBaby = new Intent();
			intentMyBaby.setClass(BaMaFrontFragment.this.activity,
					MyMoreBaby_.class);
			intentMyBaby.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			BaMaFrontFragment.this.activity.startActivity(intentMyBaby);

		}
	}

	final class ClassifyClickListener implements OnClickListener {

		@Override
		public void onClick(View view) {
			// Reports action code 10 through ActionNotifier, then opens the category screen at
			// index 0 with the fragment's current months and days.
			new ActionNotifier(BaMaFrontFragment.this.activity).notifyAction(
					10, "0");
			Intent intent = new Intent();
			intent.setClass(BaMaFrontFragment.this.activity,
					BaMa_Classify_Two_.class);
			intent.putExtra("moth", BaMaFrontFragment.this.months);
			intent.putExtra("day", BaMaFrontFragment.this.days);
			intent.putExtra("index", 0);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			BaMaFrontFragment.this.activity.startActivity(intent);
		}

	}
}
