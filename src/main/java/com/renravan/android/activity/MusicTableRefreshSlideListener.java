/*
 * Receives a row view and a button view, and acts only when the button is the collect button. It
 * takes the TableItemHolder stored in the row's tag, passes its listId and the checkbox state to
 * manager.setCollected, and sends empty message 12376 to the presenter's handler if one is set.
 */
package com.renravan.android.activity;

import android.view.View;
import android.widget.CompoundButton;

final class MusicTableRefreshSlideListener implements com.tjerkw.slideexpandable.library.k {
    final MusicTableRefreshPresenter presenter;

    MusicTableRefreshSlideListener(final MusicTableRefreshPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(View listView, final View buttonview) {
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
