/*
 * Undoes the last step of the quiz, then redisplays a question through the quiz handler.
 */
package com.renravan.android.activity;

import android.view.View;

final class TestBabyUndoClickListener implements View.OnClickListener {
    final TestBabyHandler owner;

    TestBabyUndoClickListener(TestBabyHandler handler) {
        super();
        this.owner = handler;
    }

    @Override
    public final void onClick(View view) {
        // Steps back by two, for example from 3 to 1, and removes the answer at that new index.
        // remove(int) deletes by position, not by value.
        this.owner.owner.currentIndex = (-2 + this.owner.owner.currentIndex);
        this.owner.owner.answers.remove(this.owner.owner.currentIndex);
        this.owner.owner.handler.sendEmptyMessage(768374);
        this.owner.owner.joinAnswers();
    }
}
