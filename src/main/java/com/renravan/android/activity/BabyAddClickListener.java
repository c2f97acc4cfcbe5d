/*
 * Starts the ChoseMoonsAge_ activity from MyMoreBaby with "ablepass" set to false. This is the
 * same target the list's trailing row opens in BabyListItemClickListener, but here
 * FLAG_ACTIVITY_NEW_TASK is added.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;

final class BabyAddClickListener implements View.OnClickListener {
    final MyMoreBaby activity;
    
    BabyAddClickListener(MyMoreBaby activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, ChoseMoonsAge_.class);
        intent.putExtra("ablepass", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
    
}
