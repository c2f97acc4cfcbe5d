/*
 * Plays a result item's resource through a StartPlayView built for the clicked view. Type 13 items
 * start at once; all others are handed over as message 14398276 on the play view's handler.
 */
package com.renravan.android.activity;

import android.os.Message;
import android.view.View;

import com.renravan.android.request.ResourceItem;
import com.renravan.android.ui.StartPlayView;

final class ResultItemActionClickListener implements View.OnClickListener {
    private final ResourceItem exam;
    final TestBabyResult owner;

    ResultItemActionClickListener(TestBabyResult result, ResourceItem exam) {
        super();
        this.owner = result;
        this.exam = exam;
    }

    @Override
    public final void onClick(View view) {
        StartPlayView playView = new StartPlayView(this.owner.getApplicationContext(), view, this.exam);
        if (this.exam.type == 13) {
            playView.start();
            return;
        }

        // The item travels in message.obj, and the play view's handler processes it after this
        // click returns.
        Message message = new Message();
        message.what = 14398276;
        message.obj = this.exam;
        playView.handler.sendMessage(message);
    }
}
