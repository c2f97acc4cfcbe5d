/*
 * Reacts to BaMa_Classify_Two's messages on the handler's thread. A request failure or an empty
 * result shows an alert and resets the list. The share code starts sharing, and the search code
 * opens the search screen. A month change clears the items, the row cache and the paging before
 * requesting again. A loaded page is appended, and the article total is shown in the header.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.renravan.android.LoginAndShare.ShareUtil;
import com.renravan.android.R;
import com.renravan.android.net.PageResult;
import com.renravan.android.tool.AlarmHelper;

final class ClassifyTwoHandler extends Handler {
    final BaMa_Classify_Two owner;

    ClassifyTwoHandler(BaMa_Classify_Two two) {
        super();
        this.owner = two;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
        case 15398277:
            AlarmHelper.showRequestFailed(this.owner.getApplicationContext());
            BaMa_Classify_Two.resetListView(this.owner);
            break;
        case 15398278:
            AlarmHelper.showNoContent(this.owner.getApplicationContext());
            BaMa_Classify_Two.resetListView(this.owner);
            break;
        case 129827634:
            ShareUtil.shareApp(this.owner.getApplicationContext());
            break;
        case 129827635: {
            Intent intent = new Intent();
            intent.setClass(this.owner, BaMa_Serch_.class);
            this.owner.startActivity(intent);
            break;
        }
        // Items and cache are cleared before notifyDataSetChanged, so no row cached for the
        // previous month is served. Pull loading is re-enabled, and the counter shows 0 until the
        // first page arrives.
        case 129827636:
            this.owner.month = message.arg2;
            this.owner.items.clear();
            this.owner.adapter.clearCache();
            this.owner.pageNo = 0;
            this.owner.listView.setSelection(0);
            this.owner.listView.setPullLoadEnable(true);
            ((TextView) this.owner.findViewById(R.id.class_backview_toptext)).setText("0篇");
            this.owner.adapter.notifyDataSetChanged();
            this.owner.requestPage();
            break;
        // arg1 is the total article count sent with the page. Once items reach it, for example 40
        // of 40, pulling for more is disabled.
        case 155398276: {
            BaMa_Classify_Two.resetListView(this.owner);
            PageResult pageResult = (PageResult) message.obj;
            this.owner.items.addAll(pageResult.items);
            this.owner.adapter.notifyDataSetChanged();
            this.owner.extractIds();
            ((TextView) this.owner.findViewById(R.id.class_backview_toptext))
                    .setText(message.arg1 + "篇");
            // all items loaded: stop offering more pages
            if (this.owner.items.size() >= message.arg1)
                this.owner.listView.setPullLoadEnable(false);
            // pageNo then counts the pages loaded so far.
            this.owner.pageNo = (1 + this.owner.pageNo);
            break;
        }
        default:
            break;
        }
    }
}
