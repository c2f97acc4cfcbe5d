package com.tjerkw.slideexpandable.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list whose rows hold action buttons: a click on a button with one of the ids given to
 * setItemActionListener is reported with the row, the button and the row's position.
 */
public class ActionSlideExpandableListView extends ListView {

	private OnActionClickListener listener;
	private int[] buttonIds;

	public interface OnActionClickListener {
		void onClick(View itemView, View clickedView, int position);
	}

	public ActionSlideExpandableListView(Context context) {
		super(context);
	}

	public ActionSlideExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ActionSlideExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setItemActionListener(OnActionClickListener listener, int... buttonIds) {
		this.listener = listener;
		this.buttonIds = buttonIds;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(new WrapperListAdapterImpl(adapter) {
			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {
				final View row = wrapped.getView(position, convertView, parent);
				if (buttonIds != null && row != null) {
					for (int id : buttonIds) {
						View button = row.findViewById(id);
						if (button != null) {
							button.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View clicked) {
									if (listener != null) {
										listener.onClick(row, clicked, position);
									}
								}
							});
						}
					}
				}
				return row;
			}
		});
	}
}
