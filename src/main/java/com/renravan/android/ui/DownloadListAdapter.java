/*
 * Supplies DownloadFragment's download rows, caching each inflated row in the fragment's viewCache
 * by position instead of using convertView. A new row is bound once from its DownloadLoacl: love
 * state from the belong marker, time text from the cover field, and the name. It also gets a
 * CheckedStateListener. Every call then sets checkbox or arrow visibility from editMode and the
 * checkbox from allSelectedFlag or checkedStates. Data changes show only because loadDownloads
 * clears the cache.
 */
package com.renravan.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.DownloadLoacl;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.Logger;

public final class DownloadListAdapter extends BaseAdapter {

	final DownloadFragment owner;

	public DownloadListAdapter(DownloadFragment fragment) {
		owner = fragment;
	}

	/**
	 * @see android.widget.Adapter#getCount()
	 */
	public final int getCount() {
		return owner.downloads.size();
	}

	/**
	 * @see android.widget.Adapter#getItem(int)
	 */
	public final Object getItem(int paramInt) {
		// Returns the list's child view at that index, not the DownloadLoacl.
		return owner.listView.getChildAt(paramInt);
	}

	/**
	 * @see android.widget.Adapter#getItemId(int)
	 */
	public final long getItemId(int paramInt) {
		return paramInt;
	}

	/**
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 *      android.view.ViewGroup)
	 */
	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {

		DownloadLoacl localDownloadLoacl = (DownloadLoacl) owner.downloads.get(paramInt);
		ItemHolder localItemHolder;
		// Cached rows skip binding, so their name, time text and love box are as they were when
		// the row was first made.
		if (owner.viewCache.get(Integer.valueOf(paramInt)) == null) {
			paramView = owner.inflater.inflate(2130903067, null);
			localItemHolder = new ItemHolder(owner);
			localItemHolder.checkBox = ((CheckBox) paramView
					.findViewById(2131296396));
			localItemHolder.nameText = ((TextView) paramView
					.findViewById(2131296377));
			localItemHolder.coverText = ((TextView) paramView
					.findViewById(2131296399));
			localItemHolder.slideBox = ((CheckBox) paramView
					.findViewById(2131296400));
			localItemHolder.thumbnail = ((ImageView) paramView
					.findViewById(2131296284));
			localItemHolder.firstActionBox = ((CheckBox) paramView
					.findViewById(2131296416));
			localItemHolder.loveBox = ((CheckBox) paramView
					.findViewById(2131296417));
			localItemHolder.shareBox = ((CheckBox) paramView
					.findViewById(2131296418));
			localItemHolder.deleteBox = ((CheckBox) paramView
					.findViewById(2131296419));
			localItemHolder.coverView = ((ImageView) paramView
					.findViewById(2131296397));
			localItemHolder.playingIcon = ((ImageView) paramView
					.findViewById(2131296395));
			localItemHolder.arrowIcon = ((ImageView) paramView
					.findViewById(2131296398));

			String coverMaster;

			// Checked when belong contains the marker that ActionClickListener adds.
			localItemHolder.loveBox.setChecked(localDownloadLoacl.getBelong().contains(
					"(999999909)"));
			// A cover other than DaoManage.TABLE_ITEM_NULL is parsed as an integer and formatted
			// by AppUtils.getMusicTime; a non-numeric value makes Integer.valueOf throw
			// NumberFormatException.
			if (!localDownloadLoacl.getCover().equals(DaoManage.TABLE_ITEM_NULL)) {
				coverMaster = AppUtils
						.getMusicTime(Integer.valueOf(localDownloadLoacl.getCover()).intValue());
				localItemHolder.coverText.setText(coverMaster);
			}
			localItemHolder.nameText.setText(localDownloadLoacl.getName());

			// The listener is attached before the checked state is set below, so those setChecked
			// calls write back into checkedStates.
			localItemHolder.checkBox.setOnCheckedChangeListener(new CheckedStateListener(
					owner, paramInt, localDownloadLoacl.getCid()));
			owner.checkBoxes.add(localItemHolder.checkBox);
			owner.indicators.add(localItemHolder.arrowIcon);
			paramView.setTag(localItemHolder);
			owner.viewCache.put(Integer.valueOf(paramInt), paramView);
		} else {
			paramView = owner.viewCache.get(Integer.valueOf(paramInt));
			localItemHolder = (ItemHolder) paramView.getTag();
		}
		// Edit mode shows the selection box in place of the arrow.
		if (owner.editMode) {
			localItemHolder.checkBox.setVisibility(View.VISIBLE);
			localItemHolder.arrowIcon.setVisibility(View.GONE);
		} else {
			localItemHolder.checkBox.setVisibility(View.GONE);
			localItemHolder.arrowIcon.setVisibility(View.VISIBLE);
		}
		// Select-all takes priority over stored states, and a position with no entry shows
		// unchecked.
		if (owner.allSelectedFlag) {
			localItemHolder.checkBox.setChecked(true);
		} else if (owner.checkedStates.get(Integer.valueOf(paramInt)) != null) {
			localItemHolder.checkBox.setChecked(owner.checkedStates.get(Integer.valueOf(paramInt)).booleanValue());
		} else {
			localItemHolder.checkBox.setChecked(false);
		}
		Logger.print(owner.logTag, "getView " + localDownloadLoacl.getName());
		return paramView;
	}
}
