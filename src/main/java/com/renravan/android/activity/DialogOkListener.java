package com.renravan.android.activity;

import android.content.DialogInterface;

/**
 * Dialog button listener holding a MusicNewYiJian; its onClick body is empty, so a press does no
 * work here.
 */
final class DialogOkListener implements DialogInterface.OnClickListener
{
    DialogOkListener(MusicNewYiJian activity)
    {
       this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int arg1)
    {
        
    }
    
    final MusicNewYiJian activity;
}
