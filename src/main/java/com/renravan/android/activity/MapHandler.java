package com.renravan.android.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

/**
 * The map screen's title bar handler. The store-list button (initUpdate) opens NearActivity with
 * the stores found and the located city; its pick comes back to onActivityResult (12121, 111222).
 */
final class MapHandler extends Handler {
	final MapActivity activity;

	MapHandler(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 129827634:
			// Nothing to list before a search has found stores.
			if (!activity.poiLoaded) {
				return;
			}
			Intent intent = new Intent(activity, NearActivity.class);
			intent.putParcelableArrayListExtra("poi", new ArrayList<PoiItem>(activity.poiItems));
			intent.putExtra("city", activity.location.getCity());
			activity.startActivityForResult(intent, 12121);
			break;
		}
	}
}
