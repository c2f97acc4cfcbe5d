/*
 * Restarts the quiz at the first question and clears the recorded answers, then closes the exam
 * dialog. The next-question message is handled after this click returns.
 */
package com.renravan.android.activity;

import android.view.View;

final class TestBabyResetClickListener implements View.OnClickListener {
    final TestBaby owner;

    TestBabyResetClickListener(TestBaby baby) {
        super();
        this.owner = baby;
    }

    @Override
    public final void onClick(View view) {
        this.owner.currentIndex = 0;
        this.owner.answers.clear();
        this.owner.handler.sendEmptyMessage(768374);
        this.owner.dismissDialog(TestBaby.EXAM_DIALOG_ID);
    }
}
