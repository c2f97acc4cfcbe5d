/*
 * Main screen hosting four fragments in a pager with a tab RadioGroup. onCreate sets up app
 * utilities and two ActionNotifiers, reports action 1 once, and stores BabyAgeUtil.babyId. The
 * pager, tabs and title bar are built later by FragmentAactivityM_, so rootLayout and titleBar are
 * null until its onViewChanged runs. onResume and onPause report actions 3 and 4 with the class
 * name, and onResume refreshes the title when babyId has changed. Back opens a MessageDialog
 * asking to quit; dialogId builds an AlertDialog form of the same question.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.renravan.android.LoginAndShare.UserPreferences;
import com.renravan.android.customview.ViewPager_HomeScroll;
import com.renravan.android.net.ActionNotifier;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.BabyAgeUtil;
import com.renravan.android.tool.MessageDialog;
import com.renravan.android.ui.BaMaFrontFragment;
import com.renravan.android.ui.FrontFragment;
import com.renravan.android.ui.MainMenuFragment;
import com.renravan.android.ui.MyFragment;
import com.renravan.android.ui.TopMenu;

import java.util.ArrayList;
import java.util.List;

public class FragmentAactivityM extends FragmentActivity {

	RelativeLayout rootLayout;
	ViewPager_HomeScroll pager;
	RadioGroup tabGroup;
	SparseArray fragmentCache;
	FragmentListAdapter pagerAdapter;
	/**
	 * Filled by FragmentAactivityM_ with the same fragment instances that the pager adapter gets.
	 */
	List fragments;
	static String logTag = "FragmentAactivityM";
	TopMenu titleBar;
	Activity activity;
	/**
	 * startupLogger reports once at creation; pageLogger reports each resume and pause.
	 */
	ActionNotifier startupLogger, pageLogger;
	final int dialogId = 182731;
	/**
	 * Snapshot of BabyAgeUtil.babyId taken in onCreate and compared on every onResume.
	 */
	long savedVersion = -1;
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fragmentCache = new SparseArray();
		fragments = new ArrayList();
		AppUtils.init(getApplicationContext());
		startupLogger = new ActionNotifier(getApplicationContext());
		pageLogger = new ActionNotifier(getApplicationContext());
		startupLogger.notifyAction(1, "");
		// For example, if another screen changes BabyAgeUtil.babyId from 5 to 6, the next onResume
		// refreshes the title. The snapshot is never updated, so every later resume refreshes it
		// too.
		savedVersion = BabyAgeUtil.babyId;
		UserPreferences.getInstance(getApplicationContext());
		// activity is used by the back-key dialog and by ImageLoader.init in FragmentAactivityM_.
		activity = this;
	}

	/**
	 * Same order as the fragments FragmentAactivityM_ adds to the pager.
	 */
	private final Class[] fragmentClasses = { BaMaFrontFragment.class,
			FrontFragment.class, MainMenuFragment.class, MyFragment.class };

	/**
	 * FragmentAactivityM_ passes this handler to TopMenu and posts a delayed message to it.
	 */
	Handler handler = new FragmentHandler(this);;

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case dialogId:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("退出")
					.setMessage("是否要退出客户端")
					.setPositiveButton("退出", new FragmentExitDialogListener(this))
					.setNegativeButton("否", new DismissDialogListener(this))
					.setOnCancelListener(new DialogCancelListener(this));
			dialog = builder.create();
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Action 4 on pause pairs with action 3 on resume; both carry the runtime class name,
		// which is FragmentAactivityM_ when that subclass is running.
		pageLogger.notifyAction(4, getClass().getName()
				+ "");
	}

	@Override
	protected void onResume() {
		super.onResume();
		pageLogger.notifyAction(3, getClass().getName() + "");
		if (savedVersion != BabyAgeUtil.babyId) {
			titleBar.refreshTitle();
		}
	}

	/**
	 * Public so FragmentAactivityM_ can attach it to tabGroup.
	 */
	public RadioGroup.OnCheckedChangeListener checkedListener = new FragmentTabCheckListener(this);;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	/**
	 * Empty, so any transition animation requested through this method is ignored.
	 */
	@Override
	public void overridePendingTransition(int enterAnim, int exitAnim) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the custom exit dialog and consumes the key; other keys go to super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The dialog is shown over rootLayout, which is bound only after FragmentAactivityM_
			// sets its layout.
			MessageDialog dialog = MessageDialog.create(activity);
			dialog.setStyle(1);
			dialog.setTitle("退出");
			dialog.setMessage("是否要退出客户端");
			dialog.setButton(1, "退出",
					new FragmentStopServicesListener(this));
			dialog.setButton(3, "取消",
					new DialogButtonListener(this, dialog));
			dialog.show(rootLayout);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
