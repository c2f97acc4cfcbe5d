/*
 * Checkbox listener that records a collect toggle on the owning MusicTableItemManager and then
 * calls applyCollectState with the new checked state.
 */
package com.renravan.android.activity;

import android.widget.CompoundButton;

import com.renravan.android.sql.TableDataInterface;

final class CollectCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MusicTableItemManager owner;
    private final TableDataInterface data;

    CollectCheckListener(
            final MusicTableItemManager owner,
            final TableDataInterface data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView,
                                       final boolean isChecked) {
        // Nothing happens while owner.updatingChecks is true. A check sets pendingAdd and stores
        // the row id in listId, while an uncheck stores the id in playingListId instead.
        if (!owner.updatingChecks) {
            if (isChecked == true) {
                owner.pendingAdd = true;
                owner.listId = data.getListId();
            } else {
                owner.playingListId = data.getListId();
            }
            MusicTableItemManager.applyCollectState(owner, isChecked);
        }
    }
}
