package com.renravan.android.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * ExpandableListView that keeps the header of the group at the top of the list drawn over the
 * list, filled by its HeaderBinder.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView {

	private HeaderBinder binder;
	private View header;

	public PinnedHeaderExpandableListView(Context context) {
		super(context);
	}

	public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setHeaderBinder(HeaderBinder binder) {
		this.binder = binder;
		header = binder == null ? null : binder.createHeaderView();
		requestLayout();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (header == null || getCount() == 0) {
			return;
		}
		int group = getPackedPositionGroup(getExpandableListPosition(getFirstVisiblePosition()));
		if (group < 0) {
			return;
		}
		binder.bindHeaderText(header, group);
		binder.updateHeaderImage(header);
		// Measured once its texts are set, so the title has the room it needs.
		measureChild(header, MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
		header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
		drawChild(canvas, header, getDrawingTime());
	}
}
