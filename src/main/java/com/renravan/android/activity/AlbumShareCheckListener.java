/*
 * Checkbox listener that, on any check change in either direction, builds an album share link from
 * the row's list id and passes it, with the row's name, to ShareUtil.shareSongs using the owner's
 * activity as context.
 */
package com.renravan.android.activity;

import android.widget.CompoundButton;

import com.renravan.android.LoginAndShare.ShareUtil;
import com.renravan.android.sql.TableDataInterface;

final class AlbumShareCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MusicTableItemManager owner;
    private final TableDataInterface data;

    AlbumShareCheckListener(
            final MusicTableItemManager owner,
            final TableDataInterface data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView,
                                       final boolean isChecked) {
        String url = "http://share.example/client/album_share.php?albumid=" + data.getListId();
        ShareUtil.shareSongs(owner.activity, url, data.getName());
    }
}
