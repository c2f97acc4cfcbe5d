/*
 * Closes the TestCallPhone screen on click. An exception thrown by finish is printed to the stack
 * trace instead of leaving the click handler.
 */
package com.renravan.android.activity;

import android.view.View;

final class CallPhoneFinishClickListener implements View.OnClickListener {
    final TestCallPhone owner;

    CallPhoneFinishClickListener(TestCallPhone phone) {
        super();
        this.owner = phone;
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
