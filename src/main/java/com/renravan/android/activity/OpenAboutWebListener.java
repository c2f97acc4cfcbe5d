/*
 * Click listener that opens MyAboutWeb_ with the url and title given at construction, passed as
 * the extras "url" and "tital".
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;

public final class OpenAboutWebListener implements View.OnClickListener {
    final MyAbout activity;
    String url = "";
    String title;

    public OpenAboutWebListener(MyAbout activity, String url, String title) {
        this.activity = activity;
        this.url = url;
        this.title = title;
    }

    @Override
    public final void onClick(final View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity,  MyAboutWeb_.class);
        intent.putExtra("url", url);
        // The key is spelled "tital", and any reader of this extra must use that exact spelling.
        intent.putExtra("tital", title);
        this.activity.startActivity(intent);
    }
}
