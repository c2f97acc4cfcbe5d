/*
 * Opens ChoseMoonsEdit_ from MyMoreBaby, passing "ablepass" false and the static
 * BabyAgeUtil.babyId as "babyid". The editor therefore receives whatever baby id BabyAgeUtil
 * currently holds, not a list position.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;

import com.renravan.android.tool.BabyAgeUtil;

final class BabyEditClickListener implements View.OnClickListener {
    final MyMoreBaby activity;
    
    BabyEditClickListener(MyMoreBaby activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, ChoseMoonsEdit_.class);
        intent.putExtra("ablepass", false);
        intent.putExtra("babyid", BabyAgeUtil.babyId);
        activity.startActivity(intent);
    }

}
