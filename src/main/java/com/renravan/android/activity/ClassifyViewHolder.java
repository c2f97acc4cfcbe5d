/*
 * Plain holder for the name, count, icon and arrow views of one classification row, tied to its
 * BaMa_Classify owner.
 */
package com.renravan.android.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class ClassifyViewHolder {
    final BaMa_Classify outer;

    TextView nameView;

    TextView countView;

    ImageView iconView;

    ImageView arrowView;

    ClassifyViewHolder(final BaMa_Classify outer) {
        this.outer = outer;
    }
}
