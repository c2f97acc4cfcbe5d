/*
 * When the pager settles on a new article, records a read entry in the local database and sends
 * stat action 7. It then refreshes the favourite icon and updates the attached pages: the previous
 * page reloads, and the new page is told its love state.
 */
package com.renravan.android.activity;

import android.support.v4.view.ViewPager;

import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.ReadWorks;

final class PageChangeListener implements ViewPager.OnPageChangeListener {

	final BabyPlanActivity_S activity;
	
	PageChangeListener(BabyPlanActivity_S BabyPlanActivity_S) {
		activity = BabyPlanActivity_S;
	}

	public final void onPageScrollStateChanged(int state) {
	}

	public final void onPageScrolled(int position, float percent, int off) {
		
	}

	public final void onPageSelected(int position) {
		// pendingIndex must be saved before index changes, because the loop below reloads that
		// previous page.
		activity.pendingIndex = activity.index;
		activity.index = position;
		// The row is built from arrayIds, arrayNames and classIds at the new index, so all three
		// lists need an entry there.
		ReadWorks readworks = new ReadWorks(null, (Long) activity.arrayIds.get(activity.index), System.currentTimeMillis(), (String) activity.arrayNames.get(activity.index), "" + activity.classIds.get(activity.index), 0l);
		DaoManage.GetDao(activity.getApplicationContext()).insertReadWorks(readworks);
		activity.statSender.notifyAction(7, activity.qaType + "|" + activity.arrayIds.get(activity.index));
		activity.hasRead = DaoManage.GetDao(activity.activity).checkloveReadWworks((Long) activity.arrayIds.get(activity.index));
		activity.readController.setMoreIconState(activity.hasRead);
		// Only pages the pager still holds as children are visited. Destroyed pages are rebuilt
		// later by instantiateItem.
		for (int i = 0; i < activity.viewPager.getChildCount(); i ++) {
			if (activity.viewPager.getChildAt(i).getTag() == null)
				continue;
			PageHolder pageHolder = (PageHolder) activity.viewPager.getChildAt(i).getTag();
			if (pageHolder.position == activity.pendingIndex)
				pageHolder.webView.reload();
			else if (pageHolder.position == activity.index)
				pageHolder.jsInterface.love(pageHolder.webView, activity.hasRead);
		}
	}
}
