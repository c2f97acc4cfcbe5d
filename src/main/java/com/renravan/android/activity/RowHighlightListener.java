/*
 * Background toggle for a row of the plain music table list: a check paints the row light grey
 * (0xf1 in each channel), and an uncheck paints it white; the held adapter is never read.
 */
package com.renravan.android.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;

final class RowHighlightListener implements CompoundButton.OnCheckedChangeListener {
    final MusicTableListAdapter adapter;
    private final View row;

    RowHighlightListener(
            final MusicTableListAdapter adapter,
            final View row) {
        this.adapter = adapter;
        this.row = row;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView,
                                       final boolean isChecked) {
        if (isChecked) {
            this.row.setBackgroundColor(Color.rgb(0xf1, 0xf1, 0xf1));
        } else {
            this.row.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));
        }
    }
}
