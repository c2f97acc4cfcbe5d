package com.renravan.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * The phone row of a store card: dials the store's number; a store without one has nothing to
 * dial.
 */
final class PoiItemClickListener implements View.OnClickListener {
	final MapActivity activity;
	final List<PoiItem> items;
	final int index;

	PoiItemClickListener(MapActivity activity, List<PoiItem> items, int index) {
		this.activity = activity;
		this.items = items;
		this.index = index;
	}

	@Override
	public final void onClick(View view) {
		String tel = items.get(index).getTel();
		if (tel.length() > 0) {
			activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
		}
	}
}
