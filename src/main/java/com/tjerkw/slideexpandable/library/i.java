package com.tjerkw.slideexpandable.library;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * The adapter ActionSlideExpandableListViewRefresh puts round its rows: each button whose id the
 * list holds reports its clicks to the list's k listener.
 */
final class i extends WrapperListAdapterImpl {

	private final ActionSlideExpandableListViewRefresh list;

	i(ActionSlideExpandableListViewRefresh list, ListAdapter wrapped) {
		super(wrapped);
		this.list = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final View row = wrapped.getView(position, convertView, parent);
		if (list.b != null && row != null) {
			for (int id : list.b) {
				View button = row.findViewById(id);
				if (button != null) {
					button.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View clicked) {
							if (list.a != null) {
								list.a.a(row, clicked);
							}
						}
					});
				}
			}
		}
		return row;
	}
}
