package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.http.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fills the map the height and weight pages were given with the data of DataLoader.
 */
final class BmiHandler extends Handler {
	final BmiActivity owner;

	BmiHandler(BmiActivity activity) {
		this.owner = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == DataLoader.LOADED) {
			owner.chartdata.putAll((HashMap<String, ArrayList<String[]>>) msg.obj);
		}
	}
}
