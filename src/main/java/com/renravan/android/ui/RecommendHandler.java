/*
 * Receives the page results for RecommendFragment on the fragment's thread. One code shows the
 * request-failed alert and ends the list's refresh and load-more states. The other code does the
 * same reset, then appends the event's records, advances page and resizes the list to its content.
 * It then checks the item count against arg1. Other codes are ignored.
 */
package com.renravan.android.ui;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.net.DataEvent;
import com.renravan.android.tool.AlarmHelper;
import com.renravan.android.tool.AppUtils;

final class RecommendHandler extends Handler {
    final RecommendFragment owner;

    RecommendHandler(RecommendFragment paramRecommendFragment) {
        this.owner = paramRecommendFragment;
    }

    public final void handleMessage(Message paramMessage) {
        switch (paramMessage.what) {
        default:
            return;
        case 11534277:
            AlarmHelper.showRequestFailed(this.owner.activity);
            // Both loading indicators are stopped, so the list is not left spinning after a failed
            // request.
            this.owner.listView.stopRefresh();
            this.owner.listView.stopLoadMore();
            this.owner.listView.setRefreshTime("刚刚");
            return;
        case 115533276: 
        	this.owner.listView.stopRefresh();
        	this.owner.listView.stopLoadMore();
        	this.owner.listView.setRefreshTime("刚刚");
        	DataEvent event = (DataEvent)paramMessage.obj;
        	this.owner.adapter.addItems(event.records);
        	// The only place page advances, so a page counts as loaded only after its records are
        	// added.
        	this.owner.page++;
        	// Runs after the records are added so the height is measured with the new rows.
        	AppUtils.fitListViewHeight(this.owner.listView);
        	// arg1 is compared with the adapter's item count using >=. A value of 0 or an
        	// overshoot also calls setPullLoadEnable(false).
        	if(this.owner.adapter.itemCount() >= paramMessage.arg1){
        		this.owner.listView.setPullLoadEnable(false);
        	}
        }
        
    }
}
