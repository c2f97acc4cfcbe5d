/*
 * Shows one baby's record for a height and weight test and prepares the form for submission.
 * onCreate loads the baby and its first stored test entry by the babyid extra. It then runs
 * initContent, which builds the title bar, fills the view and attaches ReferClickListener, and
 * adds a global-layout listener on the root that is given the submit button. The range checks
 * parse ageText, heightText, weightText and headText, which must hold numbers when they run, or
 * parsing throws NumberFormatException.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renravan.android.app.R;
import com.renravan.android.customview.LineEditText;
import com.renravan.android.ui.TopMenu;
import com.renravan.android.sql.BabyData;
import com.renravan.android.sql.BabyTestData;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.util.LogUtil;
import com.renravan.android.util.ThemeUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class BabyTestHW extends Activity {

	private Button referButton;// V提交

	private RelativeLayout topLayout;// top布局
	private RelativeLayout rootLayout; // 根节点布局
	TopMenu titleBar;
	
	LineEditText heightBirthInput; // 出生身高身高
	LineEditText weightBirthInput; // 出生体重

	LineEditText heightActionInput; // 实际身高
	LineEditText weightActionInput; // 实际体重
	
	String logTag = "BabyTestHW";
	String ageText;
	String weightText;
	String heightText;
	String headText;
	
	/**
	 * Null when no baby matches the id; initContent then stops early.
	 */
	BabyData babyData = null;
	/**
	 * Stays null when the stored list is empty, which leaves the inputs blank.
	 */
	BabyTestData babyTestData = null;
	
	Handler handler = new BabyTestHandler(this);
	
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
		
		 super.onCreate(savedInstanceState);
		 ThemeUtil.setTitleColor(this);
		 
		 getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);  
		 
		 setContentView(R.layout.babytest_hw_test);
		 
		 topLayout = (RelativeLayout) findViewById(R.id.top_layout);

		 heightBirthInput = (LineEditText) findViewById(R.id.baby_heightbirth);
		 weightBirthInput = (LineEditText) findViewById(R.id.baby_weightbirth);

		 heightActionInput = (LineEditText) findViewById(R.id.baby_heightaction);
		 weightActionInput = (LineEditText) findViewById(R.id.baby_weightaction);

		 rootLayout = (RelativeLayout) findViewById(R.id.mroot);
		 referButton = (Button) findViewById(R.id.baby_refer);
		 //获取数据
		 String babyid = getIntent().getStringExtra("babyid");
		 babyData = DaoManage.GetDao(getApplicationContext()).checkreturnB(babyid);
	
		 List<BabyTestData> outlist= DaoManage.GetDao(getApplicationContext()).checkOutBabyTestData(babyid);
		 // Only the first entry is used when several exist.
		 if(outlist.size()!=0){
		 babyTestData = outlist.get(0);
		 }
		 
		 initContent();
		 
		 attachLayoutListener(rootLayout, referButton);
	 }
	 
	 /**
	  * 实例化标题栏和提交按钮
	  */
	private void initContent() {
		titleBar = TopMenu.create(this, topLayout,handler);
		titleBar.showBackButton();
		// 设置数据
		if (babyData == null) {
			Toast.makeText(getApplicationContext(), "未查询到宝宝信息", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		//显示
		showBabyInfo();
		// 提交
		referButton.setOnClickListener(new ReferClickListener(this));

	}
	
	/**
	 * 监听根布局的全局布局变化
	 */
	private void attachLayoutListener(final View activityRootView, final View referButton)
	{
		activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, activityRootView, referButton));

	}

	/**
	 * 小于25或大于70
	 */
	final boolean isAgeOutOfRange() {
		return (Long.parseLong(ageText) < 25||Long.parseLong(ageText)>70);
	}
	
	/**
	 * 身高大于150或小于ageText
	 */
	final boolean isHeightOutOfRange() {
		return (Long.parseLong(heightText) > 150 || Long.parseLong(heightText) < Long.parseLong(ageText));
	}

	/**
	 * 体重
	 */
	final boolean isWeightOutOfRange() {
		return (Float.parseFloat(weightText) > 7 || Float.parseFloat(weightText) <= 1f);
	}
	
	/**
	 * 头围
	 */
	final boolean isHeadOutOfRange() {
		return (Float.parseFloat(headText) >=50 || Float.parseFloat(headText) <=1);
	}
	
	/**
	 * 显示宝宝信息类
	 */
	private void showBabyInfo() {
		
		// 宝宝头照片
		ImageView head = (ImageView) findViewById(R.id.baby_head);
		LogUtil.E(logTag, "cover "+babyData.getCover());
		// An empty cover means no photo. Sex 1 and 2 pick a default drawable; any other value
		// leaves the layout's image.
		if (babyData.getCover().equals("")) {
			// 没有头像
			if (babyData.getSex() == 1) {// 男孩
				head.setImageResource(R.drawable.sex_man_b_eye);
			} else if (babyData.getSex() == 2) {// 女孩
				head.setImageResource(R.drawable.sex_woman_eye);
			}

		} else {
			// 有头像，直接显示到imageview 中
			Drawable drawable = Drawable.createFromPath(babyData.getCover());
			head.setImageDrawable(drawable);
		}

		// 宝宝姓名
		TextView name = (TextView) findViewById(R.id.baby_name);
		name.setText(babyData.getName());
		
		//如果本地有测试数据，显示相应数据
		if(babyTestData!=null){
			heightBirthInput.setText(babyTestData.getHeightbirth()+"");
			LogUtil.E(logTag, "getWeightbirth "+babyTestData.getWeightbirth());
			LogUtil.E(logTag, "getHeightaction "+babyTestData.getHeightaction());
			LogUtil.E(logTag, "getWeightaction "+babyTestData.getWeightaction());
			LogUtil.E(logTag, "getHeightbirth "+babyTestData.getHeightbirth());
			// The stored birth weight is divided by 1000 for display: 3500 shows as 3.5.
			weightBirthInput.setText(Float.valueOf(babyTestData.getWeightbirth())/1000+"");
		}
		 
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Reports the pause to Umeng analytics; onResume reports the matching resume.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
