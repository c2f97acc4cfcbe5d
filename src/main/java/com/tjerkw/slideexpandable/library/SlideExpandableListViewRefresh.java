/*
 * Adds saved expansion state to an XListView by wrapping any adapter passed to setAdapter in a
 * SlideExpandableListAdapter. Saving asks that wrapper to wrap the parent's state, and restoring
 * unwraps it again, so both methods depend on the same SavedState type.
 */
package com.tjerkw.slideexpandable.library;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.ListAdapter;

import me.maxwin.view.XListView;

/**
 * setAdapter must run before state is restored, because a is assigned only there.
 */
class SlideExpandableListViewRefresh extends XListView {
	private SlideExpandableListAdapter a;

	public SlideExpandableListViewRefresh(Context context) {
		super(context);
	}

	public SlideExpandableListViewRefresh(Context context,
			AttributeSet attrs) {
		super(context, attrs);
	}

	public SlideExpandableListViewRefresh(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onRestoreInstanceState(Parcelable parcelable) {
		// Plain states, including any saved before an adapter existed, go straight to the parent.
		if (!(parcelable instanceof AbstractSlideExpandableListAdapter.SavedState)) {
			super.onRestoreInstanceState(parcelable);
		} else {
			AbstractSlideExpandableListAdapter.SavedState savedState = (AbstractSlideExpandableListAdapter.SavedState) parcelable;
			super.onRestoreInstanceState(savedState.getSuperState());
			this.a.onRestoreInstanceState(savedState);
		}
	}

	@Override
	public Parcelable onSaveInstanceState() {
		if (this.a == null) {
			return super.onSaveInstanceState();
		}
		return this.a.onSaveInstanceState(super.onSaveInstanceState());
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Each call builds a new wrapper, so expansion state held by the previous wrapper is
		// dropped.
		this.a = new SlideExpandableListAdapter(
				adapter);
		super.setAdapter(this.a);
	}
}
