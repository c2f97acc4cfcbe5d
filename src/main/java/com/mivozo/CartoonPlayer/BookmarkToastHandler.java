/*
 * Animates the bookmark confirmation popup owned by Activity_Move by shrinking the activity's
 * shared popupHeight on each message and re-posting itself. Each step lowers the height by 30,
 * resizes the popup, sets its icons and text, and moves the toast layout's top margin to match.
 * Once the height would fall below 100 the popup is dismissed and the margins reset, so isShowing
 * fails and no further message is queued.
 */
package com.mivozo.CartoonPlayer;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.app.R;

final class BookmarkToastHandler extends Handler
{
	
	final Activity_Move activity;
	
	BookmarkToastHandler(Activity_Move activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		if(activity.skipPopup != null)
		{
			// Any message advances the animation by one step; the message's what value is not
			// checked here.
			activity.popupHeight -= 30;
			
			// Heights are clamped at 100. Starting from 190, steps go 160, 130, 100; the next step
			// reaches 70, which clamps to 100 and dismisses the popup.
			if(activity.popupHeight < 100)
			{
				activity.popupHeight = 100;
				activity.skipPopup.dismiss();
				RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				relativeParams.setMargins(0, 0, 0, 0);
				activity.bookmarkToastLayout.setLayoutParams(relativeParams);
			}
			
			if(activity.skipPopup.isShowing())
			{
				activity.skipPopup.update(0, 0, activity.skipPopup.getWidth(), activity.popupHeight);
				ImageView bookmarkToastIcon = (ImageView) activity.skipPopup.getContentView().findViewById(R.id.bookmarsetIcon);
				bookmarkToastIcon.setImageResource(R.drawable.ic_bookmark_set);
				TextView bookmarkToastText = (TextView) activity.skipPopup.getContentView().findViewById(R.id.bookmarkToastText);
				// A skipIndex equal to the current one-based scene means the bookmark was removed,
				// so the deletion message is shown; otherwise the added message is shown.
				if(activity.skipIndex == CartoonView.sceneIndex + 1)
				{
					bookmarkToastText.setText("书签删除成功");
				}
				else
				{
					bookmarkToastText.setText("书签添加成功");
				}
				ImageView bookmarkSetSuscess = (ImageView) activity.skipPopup.getContentView().findViewById(R.id.toastSuscess);
				bookmarkSetSuscess.setImageResource(R.drawable.ic_bookmark_success);
				// 利用margins直接设置位置
				RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				// The top margin follows popupHeight so the toast layout moves together with the
				// shrinking popup.
				relativeParams.setMargins(0, activity.popupHeight, 0, 0);
				activity.bookmarkToastLayout.setLayoutParams(relativeParams);
				// Clearing pending steps first keeps at most one queued message, so steps cannot
				// pile up if another message arrives mid-animation.
				removeMessages(0);
				sendMessageDelayed(obtainMessage(0), 30); 
			}
		}
	}

}
