package com.renravan.android.activity;

import android.os.Message;
import android.view.View;

import com.renravan.android.request.ResourceItem;
import com.renravan.android.ui.StartPlayView;

/**
 * Opens the player of one grid item: type 13 asks res_index.php first, the other types go to
 * StartPlayView's handler, which picks the player by type.
 */
final class BabySeeVideoItemClickListener implements View.OnClickListener {
    private final ResourceItem item;
    final BabySeeVideoActivity owner;

    BabySeeVideoItemClickListener(BabySeeVideoActivity activity, ResourceItem item) {
        this.owner = activity;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        StartPlayView playView = new StartPlayView(this.owner.getApplicationContext(), view, this.item);
        if (this.item.type == 13) {
            playView.start();
            return;
        }
        Message message = new Message();
        message.what = 14398276;
        message.obj = this.item;
        playView.handler.sendMessage(message);
    }
}
