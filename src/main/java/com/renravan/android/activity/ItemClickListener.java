/*
 * Starts playback for a clicked resource item through a StartPlayView. Type 13 items start
 * directly. Any other type is posted to the view's handler as message 14398276 with the item
 * attached, and then the activity finishes.
 */
package com.renravan.android.activity;

import android.os.Message;
import android.view.View;

import com.renravan.android.request.ResourceItem;
import com.renravan.android.ui.StartPlayView;

final class ItemClickListener implements View.OnClickListener {

	final BabyPlanActivity activity;
	private final ResourceItem item;
	
	ItemClickListener(BabyPlanActivity BabyPlanActivity, ResourceItem ResourceItem) {
		activity = BabyPlanActivity;
		item = ResourceItem;
	}

	public final void onClick(View v) {
		StartPlayView startplayview = new StartPlayView(activity.getApplicationContext(), v, item);
		if (item.type == 13)
			startplayview.start();
		else {
			Message message = new Message();
			message.what = 14398276;
			message.obj = item;
			startplayview.handler.sendMessage(message);
			activity.finish();
		}
	}
}
