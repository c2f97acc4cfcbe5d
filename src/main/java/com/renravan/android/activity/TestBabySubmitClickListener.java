/*
 * Submits the quiz: closes the exam dialog and joins the answers into one string. It opens
 * TestBabyResult_ with that string under "resule", plus selectedIndex as "type" and lastIndex as
 * "moons", both sent as strings. It then finishes this screen.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;

final class TestBabySubmitClickListener implements View.OnClickListener {
    final TestBaby owner;

    TestBabySubmitClickListener(TestBaby baby) {
        super();
        this.owner = baby;
    }

    @Override
    public final void onClick(View view) {
        this.owner.dismissDialog(TestBaby.EXAM_DIALOG_ID);
        String resultText = this.owner.joinAnswers();
        Intent intent = new Intent();
        intent.setClass(this.owner.activity, TestBabyResult_.class);
        intent.putExtra("resule", resultText);
        intent.putExtra("type", this.owner.selectedIndex + "");
        intent.putExtra("moons", this.owner.lastIndex + "");
        this.owner.startActivity(intent);
        this.owner.finish();
    }
}
