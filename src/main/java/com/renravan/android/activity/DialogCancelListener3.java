package com.renravan.android.activity;

import android.content.DialogInterface;

final class DialogCancelListener3 implements DialogInterface.OnCancelListener
{
    DialogCancelListener3(MusicNewYiJian activity)
    {
        this.activity = activity;
    }

    /**
     * Cancelling changes no state.
     */
    @Override
    public final void onCancel(DialogInterface dialog)
    {
        
    }
    
    final MusicNewYiJian activity;
}
