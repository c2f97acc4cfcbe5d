/*
 * Builds the music category screen as a grid of tiles, two per row, filled from the parallel
 * arrays in MusicCategory. The view is inflated once and cached. Each tile shows its category's
 * colour, English name, icon and name, and gets a click listener that knows the tile's position.
 */
package com.renravan.android.fargment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.app.R;
import com.renravan.android.util.AppConfig;
import com.renravan.android.util.MusicCategory;

public class TingTing_FaXian extends Fragment
{
	String logTag = "TingTing_FaXian";
	Activity activity;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		// Age in whole months, with days ignored: for example 1 year 3 months gives 15.
		ageInMonths=AppConfig.babyAge[0]*12+ AppConfig.babyAge[1];
	}
	View rootView;
	int ageInMonths;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// The first call builds the grid; later calls reuse the cached view and only detach it
		// from its old parent.
		if (rootView==null) {
			
			rootView = LayoutInflater.from(getActivity()).inflate(R.layout.babysee_music_faxian, null);
			
			setClassData();

		}else
		{
			//缓存的rootView需要判断是否已经被加过parent，
			//如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent!=null)
			{
				parent.removeView(rootView);
			}
		}
		return rootView;   
	}	
	@Override 
	public void onActivityCreated(Bundle savedInstanceState) 
	{ 
		super.onActivityCreated(savedInstanceState); 
		

	} 
	
	
	final int columns = 2;
	public void setClassData() {

		LayoutInflater inflater = activity.getLayoutInflater() ;
		View view;
		
		LinearLayout layout_classify = (LinearLayout) rootView.findViewById(R.id.list_classify);
		
		// The row count rounds up, so 7 categories need 3 rows and the last row uses only one
		// slot.
		int rows= MusicCategory.categoryKeys.length/columns;
		if (MusicCategory.categoryKeys.length % columns !=0) {
			rows+=1;
		}
		for (int i = 0; i < rows;i++ ) {
		
			view = inflater.inflate(R.layout.babysee_music_classify_linear, null);
			layout_classify.addView((LinearLayout)view);
			
		}
	
		for (int i = 0; i < MusicCategory.categoryKeys.length; i++) {
			// Item i sits in row i/columns at slot i%columns, so each inflated row layout must
			// have at least two RelativeLayout children.
			RelativeLayout item = (RelativeLayout) ((LinearLayout)layout_classify.getChildAt(i/columns)).getChildAt(i%columns);
			item.setVisibility(View.VISIBLE);
			bindItem(item, i);
			
		}
		
	}
	
	private void bindItem(RelativeLayout item,int position)
	{
		
		// categoryColors, categoryNamesEn, categoryIcons and categoryNames are indexed by the same
		// position, so each must be at least as long as categoryKeys.
		item.setBackgroundColor(MusicCategory.categoryColors[position]);
		TextView item_name = (TextView) item.findViewById(R.id.item_name_en);
		item_name.setText("" + MusicCategory.categoryNamesEn[position]);
		ImageView img_classIco = (ImageView) item.findViewById(R.id.item_img);
	
		img_classIco.setImageResource(MusicCategory.categoryIcons[position]);
		TextView number = (TextView) item.findViewById(R.id.item_name);
		number.setText(""+MusicCategory.categoryNames[position]);
		
		item.setOnClickListener(new MusicClassClickListener(this, position));
	}
	
	
	
}
