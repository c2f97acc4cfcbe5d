/*
 * Records a "0" answer for the current question, then asks the quiz handler to show the next one.
 */
package com.renravan.android.activity;

import android.view.View;

final class TestBabyNoClickListener implements View.OnClickListener {
    final TestBabyHandler owner;

    TestBabyNoClickListener(TestBabyHandler handler) {
        super();
        this.owner = handler;
    }

    @Override
    public final void onClick(View view) {
        this.owner.owner.answers.add("0");
        this.owner.owner.handler.sendEmptyMessage(768374);
    }
}
