/*
 * Builds a grid of category tiles, two per row, from CategoryConfig's parallel arrays of ids,
 * colors, English names, icons and names. onCreate keeps the activity and works out the age in
 * months from BabyAgeUtil.ageResult. onCreateView inflates the layout once, adds enough row
 * layouts to the container, then fills each tile and gives it a CategoryClickListener that carries
 * the tile index. Later calls return the cached view after detaching it from its old parent.
 */
package com.renravan.android.ui;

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

import com.renravan.android.R;
import com.renravan.android.tool.BabyAgeUtil;
import com.renravan.android.tool.CategoryConfig;

/**
 * 分类界面
 */
public final class CategoryFragment extends Fragment {
	String tag = "TingTing_FaXian";
	Activity activity;
	int month;
	final int columnCount = 2;
	View rootView;
	
	public final void onActivityCreated(Bundle paramBundle) {
		super.onActivityCreated(paramBundle);
	}

	public final void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		this.activity = getActivity();
		
		// The first element is scaled by 12 and the second is added, so ageResult {1, 5} gives 17.
		// Each tile's click listener passes this value on.
		month = BabyAgeUtil.ageResult[0] * 12 + BabyAgeUtil.ageResult[1];
	}

	public final View onCreateView(LayoutInflater paramLayoutInflater,
			ViewGroup paramViewGroup, Bundle paramBundle) {
		if (rootView == null) {
			rootView = LayoutInflater.from(getActivity()).inflate(
					R.layout.fragment_faxian_2, null);
			LayoutInflater inflater = this.activity.getLayoutInflater();
			
			LinearLayout container = (LinearLayout) this.rootView
					.findViewById(R.id.linearlayout_layout);
			
			// Ceiling division. For example, 5 categories in 2 columns give 2 full rows plus one
			// for the remainder, which makes 3 rows.
			int cat_layout_count = CategoryConfig.categoryIds.length / columnCount;			
			if(CategoryConfig.categoryIds.length % columnCount != 0) {
				cat_layout_count++;
			}
			
			for (int i = 0; i < cat_layout_count; i++) {
				LinearLayout cat_layout = (LinearLayout)inflater.inflate(R.layout.fragment_faxian_row, null);
				container.addView(cat_layout);//动态生成容器
			}
			
			for (int i = 0; i < CategoryConfig.categoryIds.length; i++) {
				int lineNum = i / columnCount;
				int colNum = i % columnCount;
				
				// Category i goes to row i / 2 and column i % 2, so i = 3 lands in row 1, column
				// 1. Each row layout must hold at least columnCount RelativeLayout children.
				LinearLayout cat_layout = (LinearLayout) container.getChildAt(lineNum);
				RelativeLayout localRelativeLayout = (RelativeLayout)cat_layout.getChildAt(colNum);
				localRelativeLayout.setVisibility(View.VISIBLE);
				localRelativeLayout
						.setBackgroundColor(CategoryConfig.categoryColors[i]);
				TextView localTextView = (TextView) localRelativeLayout
						.findViewById(R.id.catalogname);
				localTextView.setText(""
						+ CategoryConfig.categoryNamesEn[i]);
				ImageView localImageView = (ImageView) localRelativeLayout
						.findViewById(R.id.catalogicon);
				localImageView
						.setImageResource(CategoryConfig.iconIdsA[i]);
				TextView contentTextView = (TextView) localRelativeLayout
						.findViewById(R.id.contentname);
				contentTextView.setText(""
						+ CategoryConfig.categoryNames[i]);
				localRelativeLayout
						.setOnClickListener(new CategoryClickListener(this, i));
			}
		} else {
			// A reused root view can still be attached to the container from an earlier creation.
			// Removing it lets the caller add it again.
			ViewGroup viewGroup = (ViewGroup) this.rootView.getParent();
			if (viewGroup != null) {
				viewGroup.removeView(this.rootView);
			}
		}
		return this.rootView;
	}
}
