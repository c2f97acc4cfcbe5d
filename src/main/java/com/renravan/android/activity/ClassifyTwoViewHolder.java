/*
 * Holds the title and summary views of one ClassifyTwoAdapter row; the row keeps it as its tag.
 */
package com.renravan.android.activity;

import android.widget.TextView;

final class ClassifyTwoViewHolder {
    TextView nameView;
    TextView contentView;

    final BaMa_Classify_Two owner;

    ClassifyTwoViewHolder(BaMa_Classify_Two two) {
        super();
        this.owner = two;
    }
}
