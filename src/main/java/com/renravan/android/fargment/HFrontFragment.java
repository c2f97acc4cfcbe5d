/*
 * Shows the home front screen and turns taps on its entries into actions through listener classes
 * that each hold this fragment. The view is inflated once and cached in rootView;
 * onActivityCreated then wires seven click listeners and posts a message to FrontHandler.
 * startTest chooses the next activity from dayText's visibility, so it needs onCreateView to have
 * run first.
 */
package com.renravan.android.fargment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.activity.ChoseMoonsAge;
import com.renravan.android.activity.TestBaby_;
import com.renravan.android.app.R;
import com.renravan.android.listener.ChangeParentViewListener;

public class HFrontFragment extends Fragment {
	static String TAG = "HFrontFragment";
	View rootView = null;
	Activity activity;
	Bundle arguments;
	TextView dayText = null;
	/**
	 * Starts at -1; startTest passes it to TestBaby_ as "agebound".
	 */
	int ageBound = -1;
	ChangeParentViewListener parentViewListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The first call inflates the layout and makes the top button visible with its label;
		// later calls reuse the cached view after detaching it from any earlier parent, which
		// would otherwise make adding it again fail.
		if (rootView == null) {
			rootView = LayoutInflater.from(activity).inflate(
					R.layout.frontfragment, null);
			RelativeLayout topLayout = (RelativeLayout) rootView
					.findViewById(R.id.top_layout);
			TextView button=(TextView) topLayout.findViewById(R.id.but_text);
			button.setVisibility(View.VISIBLE);
			button.setText(R.string.below_button_1);
			dayText = (TextView) rootView.findViewById(R.id.home_baby_day_text);
		} else {
			ViewGroup viewGroup = (ViewGroup) rootView.getParent();
			if (viewGroup != null)
				viewGroup.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		// Runs after onCreateView, so rootView is already set; each listener receives the fragment
		// itself.
		RelativeLayout qinjingLayout = (RelativeLayout) rootView
				.findViewById(R.id.home_qinjing_view);
		qinjingLayout.setOnClickListener(new QinjingClickListener(this));

		RelativeLayout jinengLayout = (RelativeLayout) rootView
				.findViewById(R.id.home_jineng_view);
		jinengLayout.setOnClickListener(new JinengClickListener(this));

		RelativeLayout jingjingLayout = (RelativeLayout) rootView
				.findViewById(R.id.home_xiguang_view);
		jingjingLayout.setOnClickListener(new XiguangClickListener(this));
		RelativeLayout eqTest = (RelativeLayout) rootView
				.findViewById(R.id.home_test_eq);
		eqTest.setOnClickListener(new EqTestClickListener(this));
		RelativeLayout iqTest = (RelativeLayout) rootView
				.findViewById(R.id.home_test_iq);
		iqTest.setOnClickListener(new IqTestClickListener(this));
		RelativeLayout pqTest = (RelativeLayout) rootView
				.findViewById(R.id.home_test_pq);
		pqTest.setOnClickListener(new PqTestClickListener(this));
		
		ImageView backView = (ImageView)rootView.findViewById(R.id.but_back);
		backView.setOnClickListener(new BackClickListener(this));

		// Delivered asynchronously to FrontHandler after all listeners are wired, not handled
		// inline here.
		handler.sendEmptyMessage(1232132);
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Created with the fragment so the message sent in onActivityCreated has a receiver.
	 */
	Handler handler = new FrontHandler(this);

	/**
	 * dayText must already be set by onCreateView. When dayText is invisible, the user is sent to
	 * ChoseMoonsAge with ablepass false; otherwise to TestBaby_ with ageBound added.
	 */
	public void startTest(int type) {// 启动测试
		Intent intent = new Intent();
		intent.putExtra("type", type);
		if (dayText.getVisibility() == View.INVISIBLE) {
			intent.putExtra("ablepass", false);
			intent.setClass(activity, ChoseMoonsAge.class);
		}else{
			intent.putExtra("agebound", ageBound);
			intent.setClass(activity, TestBaby_.class);
		}
		activity.startActivity(intent);
	}

	@Override
	public void setArguments(Bundle args) {
		// Keeps the bundle only in this class's own field without calling super, so getArguments()
		// from the base Fragment does not return it.
		this.arguments = args;
	}

	public void setOnChangeParentView(ChangeParentViewListener listener) {
		this.parentViewListener = listener;
	}

}
