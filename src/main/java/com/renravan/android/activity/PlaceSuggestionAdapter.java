package com.renravan.android.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.renravan.android.bean.MapPlaceBean;

import java.util.ArrayList;

/**
 * Suggestions of the nearby screen's keyword box: the stores whose name or address holds the
 * text typed, each shown with its name over its address.
 */
final class PlaceSuggestionAdapter extends BaseAdapter implements Filterable {
	private final ArrayList<MapPlaceBean> places;
	private ArrayList<MapPlaceBean> shown;
	private final Context context;

	PlaceSuggestionAdapter(ArrayList<MapPlaceBean> places, Context context) {
		this.places = places;
		this.shown = places;
		this.context = context;
	}

	@Override
	public int getCount() {
		return shown.size();
	}

	@Override
	public Object getItem(int position) {
		return shown.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		((TextView) convertView.findViewById(android.R.id.text1)).setText(shown.get(position).getName());
		((TextView) convertView.findViewById(android.R.id.text2)).setText(shown.get(position).getAddress());
		return convertView;
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence text) {
				ArrayList<MapPlaceBean> found = new ArrayList<MapPlaceBean>();
				for (MapPlaceBean place : places) {
					if (text == null || place.getName().contains(text) || place.getAddress().contains(text)) {
						found.add(place);
					}
				}
				FilterResults results = new FilterResults();
				results.values = found;
				results.count = found.size();
				return results;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence text, FilterResults results) {
				shown = (ArrayList<MapPlaceBean>) results.values;
				notifyDataSetChanged();
			}

			@Override
			public CharSequence convertResultToString(Object place) {
				return ((MapPlaceBean) place).getName();
			}
		};
	}
}
