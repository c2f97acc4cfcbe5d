/*
 * Closes the MusicNewYiJian activity when the view it is attached to is clicked.
 */
package com.renravan.android.activity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener
{
    final MusicNewYiJian owner;

    FinishClickListener(MusicNewYiJian activity)
    {
        this.owner = activity;
    }

    @Override
    public final void onClick(View view)
    {
        this.owner.finish();
    }
}
