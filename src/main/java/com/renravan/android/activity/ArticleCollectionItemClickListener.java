/*
 * Opens BabyPlanActivity_S_ for a tapped collection row, but only while WiFi is connected;
 * otherwise it shows a short toast saying WiFi is not connected.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.renravan.android.tool.AppUtils;

final class ArticleCollectionItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MyArticleCollection activity;

    ArticleCollectionItemClickListener(final MyArticleCollection activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final AdapterView<?> arg0, final View v,
            final int location, final long id) {
        if (AppUtils.isWifiConnected(this.activity.context)) {
            // fillWorkArrays must run first so that listIds, names and classifies hold current
            // values before they are copied into the intent extras.
            this.activity.fillWorkArrays();
            Intent intent = new Intent();
            intent.setClass(this.activity, BabyPlanActivity_S_.class);
            intent.putExtra("arrayid", this.activity.listIds);
            intent.putExtra("arrayname", this.activity.names);
            intent.putExtra("arrayclassid", this.activity.classifies);
            // The tapped position is passed as the starting index into those parallel arrays.
            intent.putExtra("index", location);
            this.activity.startActivity(intent);
        } else {
            Toast.makeText(this.activity.context, "未连接WIFI", 1000).show();
        }
    }
}
