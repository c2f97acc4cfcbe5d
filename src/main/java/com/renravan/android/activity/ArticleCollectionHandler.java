/*
 * Main-thread handler for the article collection screen that reacts to message code 129827634 by
 * calling ShareUtil.shareApp with the application context; every other code is ignored.
 */
package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.LoginAndShare.ShareUtil;

final class ArticleCollectionHandler extends Handler {
    final MyArticleCollection activity;

    ArticleCollectionHandler(final MyArticleCollection activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
        case 129827634:
            ShareUtil.shareApp(this.activity.getApplicationContext());
            break;
        }
    }
}
