/*
 * Keeps MyFeedback's tipView showing the length of the watched text and logs each change. For
 * example, typing the twelfth character sets it to "12". The before and after callbacks do
 * nothing.
 */
package com.renravan.android.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.renravan.android.tool.Logger;

final class FeedbackTextWatcher implements TextWatcher {
    final MyFeedback feedback;

    FeedbackTextWatcher(MyFeedback activity) {
        this.feedback = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
        Logger.log(feedback.logTag, "onTextChanged = " + s);
        feedback.tipView.setText(s.length()+"");
    }

}
