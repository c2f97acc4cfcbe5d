package com.renravan.android.customview;

import android.view.View;

/**
 * Supplies and fills the pinned group header of a PinnedHeaderExpandableListView.
 */
public interface HeaderBinder {
	View createHeaderView();

	void bindHeaderText(View header, int groupPosition);

	void updateHeaderImage(View header);
}
