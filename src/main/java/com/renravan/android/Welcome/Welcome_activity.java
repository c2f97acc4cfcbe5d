/*
 * Shows a two-page image guide in a ViewPager, with only the second page clickable through
 * Welcome_Listener_guide. On the first launch it also stores a default value for the push
 * preference.
 */
package com.renravan.android.Welcome;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.renravan.android.app.R;

import java.util.ArrayList;
import java.util.List;

public class Welcome_activity extends Activity {


	// 定义ViewPager对象
	private ViewPager viewPager;

	// 引导页图片
	List<ImageView> pageViews;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		viewPager = (ViewPager) findViewById(R.id.welcome_viewpager);
		pageViews = new ArrayList<ImageView>();
		ImageView iamgeView;
		// Images are found by name, guid1 and guid2, so both drawables must exist; getIdentifier
		// returns 0 for a missing one.
		for (int i = 1; i <= 2; i++) {
			iamgeView = new ImageView(this.getApplicationContext());
			iamgeView.setScaleType(ImageView.ScaleType.CENTER_CROP); 
			iamgeView.setImageResource(this.getResources().getIdentifier("guid" + i, "drawable", this.getPackageName()));
			pageViews.add(iamgeView);
			if (i == 2) {
				iamgeView.setOnClickListener(new Welcome_Listener_guide(Welcome_activity.this));
			}
			
			// This block sits inside the loop and runs twice, but only the first pass writes.
			// After commit the value is no longer empty, so later passes and later launches keep
			// whatever is stored.
			SharedPreferences mySharedPreferences =getSharedPreferences("itcast", Activity.MODE_PRIVATE);//从name读取配置文件记录
			Editor editor = mySharedPreferences.edit();
			String foo=mySharedPreferences.getString("push", "");
			
			if(foo.isEmpty()){
				editor.putString("push", "打开");
				editor.commit();
			}
		}
		// 创建PagerAdapter
		PagerAdapter pagerAdapter = new GuidePagerAdapter(Welcome_activity.this);
		// 为ViewPager设置适配器
		viewPager.setAdapter(pagerAdapter);
	}

}
