/*
 * Click listener that opens MusicTableDetail_ for one table. It passes the table id as "did", plus
 * the love, custom and classify values captured when the listener was built.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;

final class OpenTableDetailListener implements View.OnClickListener {
    final MusicTableItemManager owner;

    boolean inLove = false;
    long listId = 0;
    boolean isCustom = false;
    String classify = null;

    public OpenTableDetailListener(
            final MusicTableItemManager owner,
            long id, boolean isLove,
            boolean isCustom,
            String classify) {
        this.owner = owner;
        this.inLove = isLove;
        this.listId = id;
        this.isCustom = isCustom;
        this.classify = classify;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(owner.activity, MusicTableDetail_.class);

        // Both branches put the same id under "did", so inLove only affects the "inlove" extra.
        if (inLove) {
            intent.putExtra("did", this.listId);
        } else {
            intent.putExtra("did", this.listId);
        }

        // classify defaults to null, and a null value is passed on as a null extra.
        intent.putExtra("inlove", inLove);
        intent.putExtra("iscustom", isCustom);
        intent.putExtra("classify", classify);

        owner.activity.startActivity(intent);
    }
}
