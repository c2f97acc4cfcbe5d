/*
 * Holds the text view of one popup row, stored as that row view's tag.
 */
package com.renravan.android.ui;

import android.widget.TextView;

final class ItemViewHolder{

	ItemViewHolder(TopMenu menu){
		this.menu = menu;
	}
	
	TextView textView;
	final TopMenu menu;
}
