/*
 * Runs the fragment's list updates on the handler's thread. Two message codes rebuild
 * displayTables from the fragment's default and custom tables and refresh the adapter; one of them
 * first replaces defaultTables with a ListResult's tables. A third code marks an AlbumData as
 * local, gives it the default name whose table id matches, and shows the fragment's download
 * dialog.
 */
package com.renravan.android.ui;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.net.AlbumData;
import com.renravan.android.net.ListResult;
import com.renravan.android.sql.CustomizedTable;
import com.renravan.android.tool.Logger;

import java.util.ArrayList;
import java.util.List;

final class CustomListHandler extends Handler {
	final CustomListFragment owner;

	CustomListHandler(CustomListFragment customlistfragment) {
		owner = customlistfragment;
	}

	public final void handleMessage(Message message) {
		switch (message.what) {
		default:
			break;
		case 15498277:

			// Merge: defaults first, then custom tables whose list id equals no default's. For
			// example, default ids [1, 2, 3] and custom ids [2, 7] give [1, 2, 3, 7].
			owner.displayTables.clear();
			Logger.log(owner.tag,
					(new StringBuilder("mdefault = ")).append(owner.defaultTables.size()).toString());
			Logger.log(owner.tag, (new StringBuilder("mCustomizedTables = ")).append(
					owner.customTables.size()).toString());
			owner.displayTables.addAll(owner.defaultTables);
			int i = 0;
			List loaded = new ArrayList();
			for (; i < owner.customTables.size(); i++) {
				for (int j = 0; j < owner.defaultTables.size(); j++) {
					if (((CustomizedTable) owner.customTables.get(i)).getListid()
							.equals(((CustomizedTable) owner.defaultTables.get(j))
									.getListid())) {
						loaded.add((CustomizedTable) owner.customTables.get(i));
						break;
					}
				}
			}

			// removeAll trims owner.customTables itself, so matched tables drop out of the
			// fragment's custom list and not just out of the display.
			owner.customTables.removeAll(loaded);
			owner.displayTables.addAll(owner.customTables);
			owner.adapter.notifyDataSetChanged();
			break;

		case 912873:
			AlbumData data = (AlbumData) message.obj;
			// 标记专辑为本地
			data.playRecord.setIslocal(1L);
			// Walks names by index into defaultTables, so at least names.length default tables
			// must be loaded; an id with no match keeps its current name.
			for (int k = 0; k < owner.names.length; k++) {
				if (((CustomizedTable) owner.defaultTables.get(k)).getListid() == data.playRecord
						.getDid().longValue()) {
					data.playRecord.setName(owner.names[k]);
					break;
				}
			}

			owner.showDownloadedPopup(data.playRecord.getName(), data);

			break;
		case 125398276:
			ListResult listResult = (ListResult) message.obj;
			// Replaces the list reference itself, so the adapter reads the new tables on the
			// refresh below.
			owner.defaultTables = listResult.tables;
			owner.displayTables.clear();
			Logger.log(owner.tag,
					(new StringBuilder("mdefault = ")).append(owner.defaultTables.size()).toString());
			Logger.log(owner.tag, (new StringBuilder("mCustomizedTables = ")).append(
					owner.customTables.size()).toString());
			owner.displayTables.addAll(owner.defaultTables);
			int l = 0;
			List loaded2 = new ArrayList();
			for (; l < owner.customTables.size(); l++) {
				for (int i1 = 0; i1 < owner.defaultTables.size(); i1++) {
					if (((CustomizedTable) owner.customTables.get(l)).getListid()
							.equals(((CustomizedTable) owner.defaultTables.get(i1))
									.getListid())) {
						loaded2.add((CustomizedTable) owner.customTables.get(l));
						break;
					}
				}
			}

			owner.customTables.removeAll(loaded2);
			owner.displayTables.addAll(owner.customTables);
			owner.adapter.notifyDataSetChanged();
			break;
		}
	}
}
