package com.renravan.android.activity;

import android.content.DialogInterface;

/**
 * Cancel listener for a MusicNewYiJian dialog; onCancel has an empty body, so cancelling runs no
 * extra work here.
 */
final class NewAlbumCancelListener implements DialogInterface.OnCancelListener
{
    NewAlbumCancelListener(MusicNewYiJian activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog)
    {
        
    }
    
    final MusicNewYiJian activity;
}
