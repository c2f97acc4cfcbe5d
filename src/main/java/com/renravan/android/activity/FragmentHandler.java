/*
 * Handler for FragmentAactivityM that dispatches by message code. Two codes show or cancel a
 * notification, one passes a month change to every fragment and logs it, and one resets the shared
 * ImageLoader and redraws rootLayout.
 */
package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.R;
import com.renravan.android.listener.IndexListener;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.BabyAgeUtil;
import com.renravan.android.tool.ImageLoader;

final class FragmentHandler extends Handler
{

	FragmentHandler(FragmentAactivityM activity)
	{
		this.activity = activity;
	}

	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 129827634: 
			AppUtils.showNotification(activity.getApplicationContext(), 123L, "\u54E6i\u6211\u7A7A\u95F4\u54C8\u6851\u5355", false, R.drawable.wealthbox);
			break;

		case 129827635: 
			AppUtils.cancelNotification(activity.getApplicationContext(), "\u54E6i\u6211\u7A7A\u95F4\u54C8\u6851\u5355");
			break;

		case 129827636: 
			// Every entry in fragments must implement IndexListener, or the cast throws
			// ClassCastException.
			for (int i = 0; i < activity.fragments.size(); i++)
				((IndexListener) activity.fragments.get(i)).onMonthChanged(msg.arg1, msg.arg2);

			// Months are ageResult[0] times 12 plus ageResult[1], so [1, 3] gives 15, which is
			// logged as "15|" followed by arg2.
			int moon = BabyAgeUtil.ageResult[0] * 12 + BabyAgeUtil.ageResult[1];
			activity.pageLogger.notifyAction(5, (new StringBuilder(String.valueOf(moon))).append("|").append(msg.arg2).toString());
			break;

		case 976123: 
			ImageLoader.getInstance(activity.activity);
			ImageLoader.instance = null;
			ImageLoader.getInstance(activity.activity).display(activity.activity, activity.rootLayout, 0);
			break;
		}
	}

	final FragmentAactivityM activity;
}
