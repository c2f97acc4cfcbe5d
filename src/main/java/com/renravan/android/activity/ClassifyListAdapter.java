/*
 * Builds the rows of a BaByFaceClassify activity's list. getCount returns the data model's size
 * plus the activity's index offset. getView turns a position into a row in one of two ways.
 * Position 0, when the model has a usable label, becomes a padded header TextView showing that
 * label. Any other row is inflated as a song row and filled from the model's items at position
 * minus index. The adapter reads the activity's dataModel, index, inflater and listView fields
 * directly, so those must be set before the list asks for rows.
 */
package com.renravan.android.activity;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.util.DisplayUtil;
import com.renravan.android.net.ArticleItem;

import java.util.HashMap;

final class ClassifyListAdapter extends BaseAdapter
{
	final BaByFaceClassify classify;
	
	  ClassifyListAdapter (BaByFaceClassify activity)
	{
		super();
		classify = activity; 
	}
	 
	 /**
	  * Rows built by getView are stored here under Integer position keys.
	  */
	 HashMap viewCache = new HashMap();
	
	 public final int getCount()
	 {
	 	// For example, index 1 and 5 items give 6 rows.
	 	return classify.dataModel.size() + classify.index;
	 }
	
	 public final Object getItem(int position)
	 {
	 	// Returns the child view currently attached at that position, not a data item, so it is
	 	// null for positions that are not on screen.
	 	return classify.listView.getChildAt(position);
	 }
	
	 public final long getItemId(int position)
	 {
	 	return position;
	 }
	
	 public final View getView(int position, View convertView, ViewGroup parent)
	 {
	 	if (this.viewCache.get(parent) == null)
	 	{
	 		// The first row shows the description text when there is one
	 		if ((position == 0) && (classify.dataModel.label != null) && (!classify.dataModel.label.equals("")) && (!classify.dataModel.label.equals("null")))
	 		{
	 			// The label check above rejects null, the empty string and the literal text
	 			// "null", so a missing description falls through to a normal song row.
	 			TextView headerView = new TextView(classify.getApplicationContext());
	 			headerView.setBackgroundColor(Color.rgb(255, 255, 255));
	 			// Both the text size and the 19 dp padding go through dpToPx, so they scale with
	 			// screen density. The unit is px because the converted value is already in pixels.
	 			headerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dpToPx(classify.getResources(), 9));
	 			int i = DisplayUtil.dpToPx(classify.getResources(), 19);
	 			headerView.setPadding(i, i, i, i);
	 			headerView.setTextColor(Color.rgb(116, 116, 116));
	 			// The leading spaces indent the first line of the description.
	 			headerView.setText("      " + classify.dataModel.label);
	 			this.viewCache.put(Integer.valueOf(position), headerView);
	 			return headerView;
	 		}
	 		// Items are read at position minus index. With index 1, position 1 reads item 0.
	 		convertView = classify.inflater.inflate(R.layout.singinglist_item, null);
	 		((TextView)convertView.findViewById(R.id.songName)).setText(((ArticleItem)classify.dataModel.items.get(position - classify.index)).title);
	 		((TextView)convertView.findViewById(R.id.musicIntroduce)).setText("      " + ((ArticleItem)classify.dataModel.items.get(position - classify.index)).summary);
	 		this.viewCache.put(Integer.valueOf(position - classify.index), convertView);
	 	}
	 	return convertView;
	 }
}
