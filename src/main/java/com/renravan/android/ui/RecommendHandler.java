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
        // Other messages are ignored. Both handled cases reset the list the same way; 11534277
        // also raises an alert and adds nothing.
        switch (paramMessage.what) {
        default:
            return;
        case 11534277:
            AlarmHelper.alert(this.owner.activity);
            this.owner.listView.a();
            this.owner.listView.b();
            this.owner.listView.a("刚刚");
            return;
        case 115533276: 
        	this.owner.listView.a();
        	this.owner.listView.b();
        	this.owner.listView.a("刚刚");
        	DataEvent event = (DataEvent)paramMessage.obj;
        	this.owner.adapter.addItems(event.items);
        	// page advances only after items arrive, so a failed load retries the same page.
        	this.owner.page++;
        	AppUtils.updateListView(this.owner.listView);
        	// arg1 is compared with the adapter's item count using >=. A value of 0 or an
        	// overshoot also calls a(false).
        	if(this.owner.adapter.itemCount() >= paramMessage.arg1){
        		this.owner.listView.a(false);
        	}
        }
        
    }
}
