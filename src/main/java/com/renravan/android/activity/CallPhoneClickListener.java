/*
 * On click, opens the TestCallPhone_ screen from the result screen's activity, using an explicit
 * intent that carries no extras.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;

final class CallPhoneClickListener implements View.OnClickListener {
    final TestBabyResult owner;

    CallPhoneClickListener(TestBabyResult result) {
        super();
        this.owner = result;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(owner.activity, TestCallPhone_.class);
        owner.activity.startActivity(intent);
    }
}
