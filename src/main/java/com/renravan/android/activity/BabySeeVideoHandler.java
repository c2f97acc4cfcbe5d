/*
 * Receives each loaded page of video resources on the handler's thread and appends it to the
 * screen.
 */
package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.request.ResourceList;

final class BabySeeVideoHandler extends Handler {
    final BabySeeVideoActivity activity;

    BabySeeVideoHandler(BabySeeVideoActivity a) {
        activity = a;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // The order matters: views are added for the new items, the items join the catalog,
            // then pageIndex advances by one so the next request asks for the following page.
            case 16398276:
                ResourceList resour = (ResourceList) msg.obj;
                BabySeeVideoActivity.addItemView(activity, activity.listLayout, resour);
                activity.catalog.addAll(resour);
                activity.pageIndex++;
                break;
            default:
                break;
        }
    }
}
