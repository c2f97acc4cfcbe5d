/*
 * Applies results from the JavaScript bridge and from requests on the activity's UI. It shares the
 * current article, flips the loved flag, appends a loaded page of articles, tells the current page
 * to toggle love and favourite, shows images, shows failure and empty alerts, and shows add or
 * delete toasts. The article cases read the arrayIds, arrayNames and classIds lists at the
 * activity's index.
 */
package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.renravan.android.LoginAndShare.AndroidForJs;
import com.renravan.android.LoginAndShare.ShareUtil;
import com.renravan.android.net.PageResult;
import com.renravan.android.tool.AlarmHelper;
import com.renravan.android.tool.ImageLoader;
import com.renravan.android.tool.Logger;

final class PlanHandler extends Handler {

	final BabyPlanActivity_S activity;
	
	PlanHandler(BabyPlanActivity_S BabyPlanActivity_S) {
		activity = BabyPlanActivity_S;
	}

	public final void handleMessage(Message message) {
		switch (message.what) {
		// 分享按钮
		case 129827634:
			String s = "http://articles.example/client/article_share.php?id=" + activity.arrayIds.get(activity.index);
 			ShareUtil.shareArticle(activity.getApplicationContext(), ((Integer) activity.classIds.get(activity.index)).intValue(), s, (String) activity.arrayNames.get(activity.index));
			break;
		// 切换喜爱状态
		case AndroidForJs.CALLBACK_LOVE:
			// Only the local flag and icon flip here. The page itself is told in the 129827641
			// case.
			activity.hasRead = !activity.hasRead;
			activity.readController.setMoreIconState(activity.hasRead);
			break;
		// 告诉前端加载
		case 155398276:
		    // Items are appended first so that notifyDataSetChanged sees the larger count. Then
		    // the pager moves one page past the current index, and innerPage grows by one per
		    // loaded result.
		    activity.loadArrayIds(((PageResult) message.obj).items);
			activity.pagerAdapter.notifyDataSetChanged();
			activity.pullRefreshPager.onRefreshComplete();
			((ViewPager) activity.pullRefreshPager.getRefreshableView()).setCurrentItem(activity.index + 1);
			activity.innerPage ++;
			break;
		// 告诉前端点赞
		case 129827641:
			// flag is the state to set: 1 when not yet loved, 0 when loved. For example, hasRead
			// false sends love 1 and addFav with "1".
			int flag = !activity.hasRead ? 1 : 0;
			for (int j = 0; j < activity.viewPager.getChildCount(); j ++) {
				if (activity.viewPager.getChildAt(j).getTag() == null)
					continue;
				PageHolder pageHolder = (PageHolder) activity.viewPager.getChildAt(j).getTag();
				if (pageHolder.position != activity.index)
					continue;
				Logger.info(activity.TAG, j + " reload = " + pageHolder.position);
				pageHolder.jsInterface.love(pageHolder.webView, flag);
				pageHolder.jsInterface.addFav("", (String) activity.arrayNames.get(activity.index), flag + "", activity.arrayIds.get(activity.index) + "");
				// Stops at the first attached page whose position equals the current index.
				break;
			}
			break;

		case 976123:
			ImageLoader.getInstance(activity.activity).display(activity.activity, activity.contentLayout, 5);
			break;
			
		case 15398277:
			AlarmHelper.showRequestFailed(activity.getApplicationContext());
			activity.pullRefreshPager.onRefreshComplete();
			break;
		case 15398278:
			AlarmHelper.showNoContent(activity.getApplicationContext());
			activity.pullRefreshPager.onRefreshComplete();
			break;
		case 138276:
			// On success, arg1 1 means added and any other value means deleted. On failure, arg1 2
			// means added.
			if (message.arg1 == 1) {
				Toast.makeText(activity.getApplicationContext(), "添加成功", 1000).show();
			} else {
				Toast.makeText(activity.getApplicationContext(), "删除成功", 1000).show();
			}
			break;
		case 1539277:
			if (message.arg1 == 2) {
				Toast.makeText(activity.getApplicationContext(), "添加失败", 1000).show();
			} else {
				Toast.makeText(activity.getApplicationContext(), "删除失败", 1000).show();
			}
			break;
		}
	}
}
