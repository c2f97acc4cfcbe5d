/*
 * Supplies the rows of TopMenu's month-age popup list, one per entry of BabyAgeUtil.fullAgeTable,
 * and highlights the row whose position equals menu.selectedIndex. New rows are inflated with the
 * menu's inflater and keep their text view in an ItemViewHolder tag. Those views are put into
 * viewCache keyed by position.
 */
package com.renravan.android.ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.tool.BabyAgeUtil;

import java.util.HashMap;

final class TopMenuAdapter extends BaseAdapter{
		
	TopMenuAdapter(TopMenu topmenu){
		super();
		this.menu = topmenu;
	}
	
	HashMap viewCache = new HashMap();
	final TopMenu menu;
	
	@Override
	public final int getCount() {
		return BabyAgeUtil.fullAgeTable.length;
	}

		@Override
		public final Object getItem(int position) {
			// Returns the list's child view at that index rather than table data.
			return menu.listView.getChildAt(position);
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View view, ViewGroup parent) {
			
			ItemViewHolder cholder;
		
			if (viewCache.get(parent) == null) {
			
				String str = "" + BabyAgeUtil.fullAgeTable[position][1];
				view = menu.inflater.inflate(R.layout.topmenu_popupitem, null);
				cholder = new ItemViewHolder(menu);
				cholder.textView = ((TextView) view
						.findViewById(R.id.arry_text_1));
				cholder.textView.setText(str);
				view.setTag(cholder);
				viewCache.put(position,view);
		
			} else {
				cholder = (ItemViewHolder) ((View) viewCache.get(position)).getTag();
			}

			// The selected row gets white text on a solid rgb(37, 190, 129) background. Other rows
			// get text in that colour on the databroad_source_background drawable.
			if (menu.selectedIndex == position) {
				cholder.textView.setTextColor(Color.rgb(255, 255, 255));
				view.setBackgroundColor(Color.rgb(37, 190, 129));
			} else {
				cholder.textView.setTextColor(Color.rgb(37, 190, 129));
				view.setBackgroundResource(R.drawable.databroad_source_background);
			}
			
			return view;
		}

}
