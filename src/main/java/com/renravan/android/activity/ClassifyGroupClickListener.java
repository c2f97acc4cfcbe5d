/*
 * Click listener for a group row's arrow. It keeps the adapter, icon view and group position it
 * was built with, but a click only calls BaMa_Classify.noop().
 */
package com.renravan.android.activity;

import android.view.View;
import android.widget.ImageView;

final class ClassifyGroupClickListener implements View.OnClickListener {
    private final ImageView image;
    private final int position;

    final ClassifyExpandableAdapter owner;

    ClassifyGroupClickListener(ClassifyExpandableAdapter adapter, ImageView image, int position) {
        super();
        this.owner = adapter;
        this.image = image;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BaMa_Classify.noop();
    }
}
