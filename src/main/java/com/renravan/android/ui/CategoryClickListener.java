/*
 * Opens the MusicAndClass_ screen for one category tile. The index given at construction picks the
 * id and name from CategoryConfig's parallel arrays, and the owning fragment supplies the month.
 */
package com.renravan.android.ui;

import android.content.Intent;
import android.view.View;

import com.renravan.android.activity.MusicAndClass_;
import com.renravan.android.tool.CategoryConfig;

final class CategoryClickListener implements View.OnClickListener {
    private final int index;
    final CategoryFragment fragment;

    CategoryClickListener(CategoryFragment paramCategoryFragment, int paramInt) {
        this.fragment = paramCategoryFragment;
        this.index = paramInt;
    }

    public final void onClick(View paramView) {
        Intent musicclassIntent = new Intent();
        musicclassIntent.setClass(this.fragment.activity, MusicAndClass_.class);
        // The index comes from CategoryFragment's loop over categoryIds, so categoryNames must be
        // at least as long as categoryIds.
        musicclassIntent.putExtra("cid", CategoryConfig.categoryIds[this.index]);
        musicclassIntent.putExtra("moth", this.fragment.month);
        musicclassIntent.putExtra("tital", "" + CategoryConfig.categoryNames[this.index]);
        musicclassIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.fragment.activity.startActivity(musicclassIntent);
    }
}
