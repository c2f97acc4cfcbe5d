/*
 * Holds the views of one download row, found once at inflation and kept as the row's tag, so a
 * cached row can be rebound without lookups.
 */
package com.renravan.android.ui;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class ItemHolder {
	CheckBox checkBox;
	ImageView coverView;
	TextView coverText;
	ImageView playingIcon;
	CheckBox deleteBox;
	CheckBox firstActionBox;
	CheckBox loveBox;
	TextView nameText;
	CheckBox shareBox;
	ImageView arrowIcon;
	ImageView thumbnail;
	CheckBox slideBox;

	final DownloadFragment owner;

	ItemHolder(DownloadFragment fragment) {
		owner = fragment;
	}
}
