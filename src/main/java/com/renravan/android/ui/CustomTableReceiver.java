/*
 * On each broadcast, reloads the custom table rows from the DAO into the fragment's customTables.
 * It then calls setData so the fragment refreshes from the new list.
 */
package com.renravan.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renravan.android.sql.DaoManage;

final class CustomTableReceiver extends BroadcastReceiver {

	CustomTableReceiver(CustomListFragment customlistfragment){
		super();
		fragment = customlistfragment;
	}
	
	final CustomListFragment fragment;
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		fragment.customTables = DaoManage.GetDao(fragment.activity)
				.getCustomTableData();
		fragment.setData();
	}
	
}
