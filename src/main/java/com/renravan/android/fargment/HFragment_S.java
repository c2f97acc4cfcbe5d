/*
 * Shows a five-page animated header pager with a circle indicator and fills five recommendation
 * slots, and starts a version check whenever the view is requested. The inflated view is cached in
 * rootView, so the pager is set up only once per fragment instance. handler is a RecommendHandler
 * holding this fragment and is passed to VersionCheckThread; showRecommend fills the slots from a
 * RecommendData.
 */
package com.renravan.android.fargment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.app.R;
import com.renravan.android.http.RecommendData;
import com.renravan.android.http.VersionCheckThread;
import com.renravan.android.customview.CircleFlowIndicator;
import com.renravan.android.customview.JazzyViewPager;
import com.renravan.android.customview.OutlineContainer;
import com.renravan.android.tool.AppUtils;

@SuppressLint("WrongViewCast")
public class HFragment_S extends Fragment {
	private final String tag = "HFragment_S";
	View rootView = null;
	Activity activity;
	JazzyViewPager pager;
	String[] titles = { "适合家庭聚会撰乐章爱刺激的小游戏",
			"过度教育道士孩子学习障碍", "讲道理的家长是问问题家长孩子往往越不听话",
			"彩色纸板游戏很容易做", "爸爸一定要告诉儿子和女儿的44件事" };
	String[] subtitles = { "魔方妈妈.秘籍", "宝的样子", "焦点话题", "宝的天地.游戏", "热点和视角.名人视点", "" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// The first call inflates and sets up the pager; later calls reuse the cached view, which
		// must first leave its old parent because a view can have only one parent.
		if (rootView == null) {
			rootView = LayoutInflater.from(activity).inflate(
					R.layout.layout_parents_for_content, null);
			initPager();
		} else {
			ViewGroup viewGroup = (ViewGroup) rootView.getParent();
			if (viewGroup != null)
				viewGroup.removeView(rootView);
		}
		// 可检查版本更新
		String version = String.valueOf(AppUtils.getVersion(activity));
		VersionCheckThread versionCheckThread = new VersionCheckThread(
				activity, handler, 0, 0, version, true);
		versionCheckThread.start();
		
		return rootView;
	}
	private void initPager(){
		pager=(JazzyViewPager)rootView.findViewById(R.id.jazzy_pager);//reference to JazzyViewPager
		pager.setTransitionEffect(JazzyViewPager.TransitionEffect.Stack);
		pager.setAdapter(new HeadPagerAdapter(activity,pager));//给viewpager添加adapter
		pager.setPageMargin(30);//设置每一页的间距
		// With only five pages, a limit of 10 keeps every page alive once it is created.
		pager.setOffscreenPageLimit(10);//设置viewpager预存在的页数
		CircleFlowIndicator viewIndicator=(CircleFlowIndicator)rootView.findViewById(R.id.viewflowindic);
		pager.setFlowIndicator(viewIndicator);//给viewpager指定circleflowindicator
	
	}
	Handler handler = new RecommendHandler(this);

	final void showRecommend(RecommendData data) {
		LinearLayout layout_bmtj_1 = (LinearLayout) rootView.findViewById(R.id.bama_tuijian);
		layout_bmtj_1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		// All ids are collected first so each slot's click listener gets the full array plus its
		// own index.
		long[] recommendBamaId = new long[data.items.size()];
		for (int i = 0; i < data.items.size(); i++) {
			recommendBamaId[i] = data.items.get(i).id;
		}
		int id = 0;
		// Exactly five slots are filled, so data.items needs at least five entries; for example i
		// = 2 maps to bama_tuijian_3 and shows items[2]'s title and label.
		for (int i = 0; i < 5; i++) {
			switch (i) {
			case 0:
				id = R.id.bama_tuijian_1;
				break;
			case 1:
				id = R.id.bama_tuijian_2;
				break;
			case 2:
				id = R.id.bama_tuijian_3;
				break;
			case 3:
				id = R.id.bama_tuijian_4;
				break;
			case 4:
				id = R.id.bama_tuijian_5;
				break;
			}
			final RelativeLayout layout_1 = (RelativeLayout) layout_bmtj_1
					.findViewById(id);
			TextView tv1 = (TextView) layout_1.findViewById(R.id.item_tital);
			tv1.setText(data.items.get(i).title);
			TextView tv2 = (TextView) layout_1.findViewById(R.id.item_table);
			tv2.setText(data.items.get(i).label);

			layout_1.setOnClickListener(new RecommendClickListener(this, recommendBamaId, i));
		}

	}
	
	/**
	 * Builds pages on demand and registers each with the pager by position; destroyItem removes
	 * the page the pager finds for that position rather than using the object argument.
	 */
	class HeadPagerAdapter extends PagerAdapter {
		Activity activity;
		JazzyViewPager pager;
		public HeadPagerAdapter(Activity activity,JazzyViewPager pager) {
			this.activity=activity;
			this.pager=pager;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(pager.findViewFromObject(position));
		}

		@Override
		public int getCount() {
			return 5;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View v;
			if(position==0){
				 v = (RelativeLayout)LayoutInflater.from(activity).inflate(R.layout.common_layout_headinfo,null,false);
				 pager.setObjectForPosition(v, position);
				 // The two -1 values are MATCH_PARENT for width and height.
				 container.addView(v,-1,-1);
			}else{
				TextView tv = new TextView(activity);
				v= tv;
				tv.setGravity(Gravity.CENTER);
				tv.setTextSize(30);
				tv.setTextColor(Color.WHITE);
				tv.setText("Page "+position);
				tv.setPadding(30, 30, 30, 30);
				// Each channel is floor(random*128)+64, so it falls between 64 and 191; for
				// example random 0.5 gives 128.
				tv.setBackgroundColor(Color.rgb((int)Math.floor(Math.random()*128)+64, (int)Math.floor(Math.random()*128)+64, (int)Math.floor(Math.random()*128)+64));
				container.addView(tv,-1,-1);
				pager.setObjectForPosition(tv, position);
			}
			
			return v;
		}

		@Override//返回的对象是要显示的，要和当前的view一致
		public boolean isViewFromObject(View view, Object object) {
			// When the view is an OutlineContainer its first child is compared, since
			// instantiateItem returns the page itself, not such a container.
			if(view instanceof OutlineContainer){
				return ((OutlineContainer)view).getChildAt(0)==object;
			}else{
				return view==object;
			}
		}
		
	}
	
}
