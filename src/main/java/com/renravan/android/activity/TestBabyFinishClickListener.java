/*
 * Closes the TestBaby screen on click. An exception from finish is printed instead of leaving the
 * handler.
 */
package com.renravan.android.activity;

import android.view.View;

final class TestBabyFinishClickListener implements View.OnClickListener {
    final TestBaby owner;

    TestBabyFinishClickListener(TestBaby baby) {
        super();
        this.owner = baby;
    }

    @Override
    public final void onClick(View view) {
        try {
            owner.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
