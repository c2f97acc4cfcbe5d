package com.tjerkw.slideexpandable.library;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Gives each row of the wrapped adapter an expandable part that its toggle button opens and
 * closes. One row is open at a time: opening a row closes the one open before. Subclasses name
 * the two views of a row, and hear of each change through callbackclickitem and, on closing, c.
 */
public abstract class AbstractSlideExpandableListAdapter extends WrapperListAdapterImpl {

	/** Position of the open row, or -1. */
	private int openPosition = -1;
	/** The expandable view of the open row while it is on screen. */
	private View openView;
	/** The position each expandable view shows now; rows are recycled. */
	private final Map<View, Integer> positions = new WeakHashMap<View, Integer>();

	public AbstractSlideExpandableListAdapter(ListAdapter wrapped) {
		super(wrapped);
	}

	public abstract View getExpandToggleButton(View parent);

	public abstract View getExpandableView(View parent);

	/** Told each time a row's expandable view opens (true) or closes (false). */
	public void callbackclickitem(boolean open, View expandableView, int position) {
	}

	/** Told with the expandable view of a row the list has just closed. */
	public void c(View expandableView) {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = wrapped.getView(position, convertView, parent);
		enableFor(view, position);
		return view;
	}

	public void enableFor(View parent, final int position) {
		View toggle = getExpandToggleButton(parent);
		final View target = getExpandableView(parent);
		if (toggle == null || target == null) {
			return;
		}
		positions.put(target, position);
		if (position == openPosition) {
			openView = target;
			target.setVisibility(View.VISIBLE);
		} else {
			if (openView == target) {
				openView = null;
			}
			target.setVisibility(View.GONE);
		}
		toggle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (position == openPosition) {
					collapse(target, position);
				} else {
					if (openView != null) {
						collapse(openView, openPosition);
					}
					openPosition = position;
					openView = target;
					target.setVisibility(View.VISIBLE);
					callbackclickitem(true, target, position);
				}
			}
		});
	}

	private void collapse(View target, int position) {
		target.setVisibility(View.GONE);
		openPosition = -1;
		openView = null;
		callbackclickitem(false, target, position);
		c(target);
	}

	public Parcelable onSaveInstanceState(Parcelable superState) {
		SavedState state = new SavedState(superState);
		state.openPosition = openPosition;
		return state;
	}

	public void onRestoreInstanceState(SavedState state) {
		if (state != null) {
			openPosition = state.openPosition;
		}
	}

	/** The list's own state plus the open row. */
	public static class SavedState extends View.BaseSavedState {
		int openPosition = -1;

		SavedState(Parcelable superState) {
			super(superState);
		}

		private SavedState(Parcel in) {
			super(in);
			openPosition = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(openPosition);
		}

		public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
			@Override
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			@Override
			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};
	}
}
