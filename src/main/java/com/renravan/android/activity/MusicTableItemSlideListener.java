/*
 * Action-button listener for the slide-out row menu that handles only the collect button. It reads
 * the TableItemHolder from the row view's tag, passes its listId and the button's checked state to
 * manager.setCollected, and then sends empty message 12376 to the presenter's handler if one is
 * set.
 */
package com.renravan.android.activity;

import android.view.View;
import android.widget.CompoundButton;

final class MusicTableItemSlideListener implements com.tjerkw.slideexpandable.library.ActionSlideExpandableListView.OnActionClickListener {
    final MusicTableListPresenter presenter;

    MusicTableItemSlideListener(final MusicTableListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View listView, final View buttonview, int position) {
        switch (buttonview.getId()) {
        case com.renravan.android.R.id.musictable_list_node_collect: {
            final TableItemHolder holder = (TableItemHolder) listView.getTag();
            presenter.manager.setCollected(holder.listId,
                    ((CompoundButton) buttonview).isChecked());
            // notify the owner that the collect state changed
            if (presenter.handler != null) {
                presenter.handler.sendEmptyMessage(12376);
            }
            break;
        }
        }
    }
}
