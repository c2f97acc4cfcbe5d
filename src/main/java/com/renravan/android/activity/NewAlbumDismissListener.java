/*
 * Closes the MusicNewYiJian dialog identified by the activity's DIALOG_NEW_ALBUM id when the
 * attached view is clicked.
 */
package com.renravan.android.activity;

import android.view.View;

final class NewAlbumDismissListener implements View.OnClickListener
{
    final MusicNewYiJian owner;

    NewAlbumDismissListener(MusicNewYiJian activity)
    {
        this.owner = activity;
    }

    @Override
    public final void onClick(View view)
    {
        this.owner.dismissDialog(this.owner.DIALOG_NEW_ALBUM);
    }
}
