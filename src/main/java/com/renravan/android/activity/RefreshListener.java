/*
 * Pull-to-refresh callback. State 1 shows a toast saying there is no earlier article. Any other
 * state asks the activity to load more works.
 */
package com.renravan.android.activity;

import android.widget.Toast;

import com.handmark.pulltorefresh.library.f;

final class RefreshListener implements f {

	final BabyPlanActivity_S activity;
	
	RefreshListener(BabyPlanActivity_S BabyPlanActivity_S) {
		activity = BabyPlanActivity_S;
	}

	public final void a(int state) {
		if (state == 1) {
			Toast.makeText(activity.getApplicationContext(), "前面没有文章了", 1000).show();
		} else {
			activity.loadWorks();
		}
	}
}
