package com.tjerkw.slideexpandable.library;

import android.view.View;

/**
 * Told of a click on an action button of a row of ActionSlideExpandableListViewRefresh, as
 * a(row, button); set with the list's setItemActionListener.
 */
public interface k {

	void a(View itemView, View clickedView);
}
