/*
 * Supplies list rows for MusicCollectionFragment's items. Each item is a MusicDataInterface whose
 * row shows its name, a time formatted from its cover field, and a checkbox wired to a
 * MusicCheckedListener for that position. Each position's row is built once and cached, so the
 * recycled view passed in is not reused.
 */
package com.renravan.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.customview.FTextView;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicDataInterface;
import com.renravan.android.tool.AppUtils;

import java.util.HashMap;

final class MusicCollectionAdapter extends BaseAdapter {
	final MusicCollectionFragment fragment;
	/**
	 * Keyed by Integer position. Entries are only ever added, so a row keeps its first content
	 * even if items changes later.
	 */
	HashMap viewCache = new HashMap();

	MusicCollectionAdapter(MusicCollectionFragment paramFragment) {
		this.fragment = paramFragment;
	}

	public final int getCount() {
		return this.fragment.items.size();
	}

	/**
	 * Returns the list's current child view at that position, not the data item.
	 */
	public final Object getItem(int position) {
		return this.fragment.listView.getChildAt(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View view, ViewGroup parent) {
		if (this.viewCache.get(Integer.valueOf(position)) == null) {
			view = this.fragment.inflater.inflate(
					R.layout.fragment_musiclist, null);
			CheckBox collection = (CheckBox) view
					.findViewById(R.id.collection_check);
		    collection.setOnCheckedChangeListener(new MusicCheckedListener(this.fragment, position));
		    FTextView localFTextView2 = (FTextView) view
					.findViewById(R.id.contentname);
		    localFTextView2.setText(((MusicDataInterface) this.fragment.items.get(position)).getName());
		    TextView countTextView = (TextView) view
					.findViewById(R.id.count_text);
		    String text = ((MusicDataInterface)this.fragment.items.get(position)).getCover();
			// A cover other than the TABLE_ITEM_NULL marker is parsed as an integer and formatted
			// by getMusicTime. The marker leaves the count text unchanged.
			if ((!text.equals(DaoManage.TABLE_ITEM_NULL))) {
				countTextView.setText(AppUtils.getMusicTime(Integer.valueOf(
						((MusicDataInterface) this.fragment.items.get(position))
								.getCover()).intValue()));
			}
		    // Stored as the tag so MusicItemClickListener can toggle the checkbox when the row is
		    // tapped.
		    view.setTag(collection);
		    this.viewCache.put(Integer.valueOf(position), view);
		} else {
			view = (View) this.viewCache.get(Integer.valueOf(position));
		}
		return view;
	}
}
