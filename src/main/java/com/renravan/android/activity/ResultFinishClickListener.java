/*
 * Closes the TestBabyResult screen on click. An exception from finish is printed to the stack
 * trace instead of leaving the click handler.
 */
package com.renravan.android.activity;

import android.view.View;

final class ResultFinishClickListener implements View.OnClickListener {
    final TestBabyResult owner;

    ResultFinishClickListener(TestBabyResult result) {
        super();
        this.owner = result;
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
