/*
 * Base of the about screen. It holds the view fields and a handler that closes the screen when the
 * title bar sends BACK or MUSIC; MyAbout_ fills in the views and the title bar.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.tool.ActivityHelper;
import com.renravan.android.ui.TopMenu;

import java.lang.ref.WeakReference;

public class MyAbout extends Activity {

	TextView clauseView;
	
	TextView policyView;
	
	Button aboutButton;
	
	TextView versionView;
	
	RelativeLayout rootLayout;
	
	Handler handler = new SongsHandler(this);
	 
	TopMenu titleHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHelper.init(this);
	}
	
	// 主要线程
	static class SongsHandler extends Handler {

		/**
		 * The weak reference lets the activity be collected while messages are still queued for
		 * this handler.
		 */
		WeakReference<Activity> father;

		public SongsHandler(Activity activity) {

			// 可以把该Activity传进来,主要执行了一个弱引用的操作
			father = new WeakReference<Activity>(activity);

		}
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			Activity activity = father.get();
			switch (msg.what) {
			// BACK and MUSIC both just finish the activity.
			case TopMenu.BACK:
				activity.finish();
				break;
			case TopMenu.MUSIC:
				 activity.finish();
				break;
				
			 default:
				 break;
			}

		}
	}

}
