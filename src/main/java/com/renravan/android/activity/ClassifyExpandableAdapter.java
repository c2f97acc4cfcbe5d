/*
 * Binds the owning classify screen's grouped data to an expandable list. groupHeaders gives the
 * group count, and groupItems supplies each header's title, subtitle and child limit. childItems
 * supplies the names shown in child rows. Child rows are inflated fresh on every call, while group
 * rows reuse a holder kept in the view tag. The adapter keeps no data of its own, so the owner's
 * lists must be filled with matching group indexes before the list asks for views.
 */
package com.renravan.android.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renravan.android.R;

import java.util.List;

final class ClassifyExpandableAdapter extends BaseExpandableListAdapter {

	private Context context;

	/**
	 * Source of every list and of the inflater; each call reads straight from its fields.
	 */
	final BaMa_Classify owner;

	/**
	 * Instantiates a new classify expandable adapter.
	 * 
	 * @param classify
	 *            the owning activity
	 * @param context
	 *            the context
	 */
	public ClassifyExpandableAdapter(BaMa_Classify classify, Context context) {
		super();
		this.owner = classify;
		this.context = context;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.ExpandableListAdapter#getChild(int, int)
	 */
	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		// Returns the entry from the owner's childViews list, not from the childItems list that
		// getChildView draws.
		return owner.childViews.get(groupPosition).get(childPosition);
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.ExpandableListAdapter#getChildId(int, int)
	 */
	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.ExpandableListAdapter#getChildView(int, int,
	 * boolean, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup viewGroup) {
		// Index 5 becomes a plain button labelled "more" instead of an article row. It is reached
		// only when getChildrenCount returns 6 or more, which needs both the group's type and its
		// childItems size to be at least 6.
		if (childPosition == 5) {
			Button button = new Button(owner.getApplicationContext());
			button.setText("更多");
			return button;
		}

		// There is no convertView reuse here: each call inflates a new row, unlike the
		// holder-based group rows.
		convertView = owner.inflater.inflate(R.layout.mybaby_activity_child_item, null);
		TextView textView1 = (TextView) convertView.findViewById(R.id.verticalitem_title_text1);
		textView1.setText(owner.childItems.get(groupPosition).get(childPosition).name);
		// Only the first child hides its divider image.
		if (childPosition == 0) {
			((ImageView) convertView.findViewById(R.id.ImageView_line)).setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.ExpandableListAdapter#getChildrenCount(int)
	 */
	@Override
	public final int getChildrenCount(int groupPosition) {
		// The child count comes from the group item's type field, capped at the group's entries
		// that getChildView reads from childItems.
		return Math.min(owner.groupItems.get(groupPosition).type, owner.childItems.get(groupPosition).size());
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.ExpandableListAdapter#getGroup(int)
	 */
	@Override
	public final Object getGroup(int groupPosition) {
		// Group objects come from groupHeaders while titles come from groupItems, so groupItems
		// needs at least as many entries as groupHeaders.
		return owner.groupHeaders.get(groupPosition);
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.ExpandableListAdapter#getGroupCount()
	 */
	@Override
	public final int getGroupCount() {
		return owner.groupHeaders.size();
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.ExpandableListAdapter#getGroupId(int)
	 */
	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.ExpandableListAdapter#getGroupView(int,
	 * boolean, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		ClassifyViewHolder view;
		// A fresh row gets a ClassifyViewHolder stored as its tag; recycled rows read it back, so
		// findViewById runs once per row view.
		if (convertView == null) {
			convertView = owner.inflater.inflate(R.layout.mybaby_activity_parent_item, null);
			view = new ClassifyViewHolder(owner);
			view.nameView = (TextView) convertView.findViewById(R.id.verticalcalendar_group_title);
			view.iconView = (ImageView) convertView.findViewById(R.id.verticalcalendar_group_tip);
			view.countView = (TextView) convertView.findViewById(R.id.count_text);
			view.arrowView = (ImageView) convertView.findViewById(R.id.arrow);
			convertView.setTag(view);
		} else {
			view = (ClassifyViewHolder) convertView.getTag();
		}

		view.nameView.setText(owner.groupItems.get(groupPosition).title);
		view.countView.setText(owner.groupItems.get(groupPosition).subtitle);

		ImageView imageView = view.iconView;
		// setOnClickListener replaces the previous listener, so a recycled row always carries the
		// listener for its current group position.
		view.arrowView.setOnClickListener(new ClassifyGroupClickListener(this, imageView, groupPosition));

		return convertView;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.ExpandableListAdapter#hasStableIds()
	 */
	@Override
	public final boolean hasStableIds() {
		// Ids are positions, so they stay tied to an item only while the owner's lists keep their
		// order.
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * android.widget.ExpandableListAdapter#isChildSelectable(int, int)
	 */
	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
