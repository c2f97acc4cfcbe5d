/*
 * Shows categories in an expandable list whose groups stay expanded, with a pinned group header
 * inside a sticky layout. loadGroups turns a CategoryInfo into group rows and per-group child
 * entries, plus parallel lists of placeholder views. setupAdapter attaches the adapter, expands
 * each group, and registers this activity as click listener, header binder and scroll checker.
 * Tapping a child opens BabyPlanActivity_S_ with every id of that group and the tapped position.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.customview.HeaderBinder;
import com.renravan.android.customview.HeaderScrollChecker;
import com.renravan.android.customview.PinnedHeaderExpandableListView;
import com.renravan.android.customview.StickyLayout;
import com.renravan.android.net.ArticleItem;
import com.renravan.android.net.CategoryInfo;
import com.renravan.android.net.PageResult;

import java.util.ArrayList;
import java.util.List;

public class BaMa_Classify extends Activity implements
		ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener,
		HeaderBinder,HeaderScrollChecker {
	String TAG = "BaMa_Classify";
	LayoutInflater inflater;

	PinnedHeaderExpandableListView listView; // 头部可以固定的listview

	StickyLayout stickyLayout;

	RelativeLayout layout;


	// 对外部提供
	ArrayList<View> groupHeaders = null; // 占位头
	ArrayList<List<View>> childViews = null; // 占位项
	// 对内部提供
	ArrayList<ClassifyItem> groupItems = null; // 组
	ArrayList<List<ClassifyEntry>> childItems = null; // 每组下面的项

	ClassifyExpandableAdapter adapter;

	/**
	 * Each list is filled only while it is still null. A second call therefore keeps the first
	 * groups and children but appends another set of placeholder views to groupHeaders and
	 * childViews.
	 */
	final void loadGroups(CategoryInfo info) {

		if (groupHeaders == null) {
			groupHeaders = new ArrayList();
		}
		if (childViews == null) {
			childViews = new ArrayList();
		}

		if (groupItems == null) { // 组名
			groupItems = new ArrayList();
			// One group per board of info, so board index i becomes group position i, which
			// bindHeaderText later reads.
			for (int i = 0; i < info.getCount(); i++) {
				ClassifyItem item = new ClassifyItem(BaMa_Classify.this);
				PageResult page = info.getBoard(i);
				item.title = page.label;
				item.count = page.count;

				// The subtitle is the board's size followed by "条", so a board of 12 items shows
				// "12条". The count field keeps page.count separately.
				item.subtitle = page.size() + "条";

				groupItems.add(item);
			}
		}
		if (childItems == null) {

			childItems = new ArrayList();
			// Loops over groupItems.size(), so children line up with groups only when groupItems
			// was built from the same info.
			for (int i = 0; i < groupItems.size(); i++) {

				ArrayList items = new ArrayList<ClassifyEntry>();
				for (int j = 0; j < info.getBoard(i).items.size(); j++) {
					ClassifyEntry entry = new ClassifyEntry(BaMa_Classify.this);
					ArticleItem item = (ArticleItem) info.getBoard(i).items
							.get(j);
					entry.name = item.title;
					// listId is what onChildClick later collects for the whole group.
					entry.listId = item.id;

					items.add(entry); // 没有icon
				}
				childItems.add(items);
			}
		}

		// One view is inflated and added once per group, so every entry of groupHeaders is the
		// same instance. The same holds for view1 across all children.
		View header = (RelativeLayout) inflater.inflate(
				R.layout.group_item_layout, null);
		for (int i = 0; i < groupItems.size(); i++) { // 组的数量

			groupHeaders.add(header); // 头部

		}

		View view1 = (RelativeLayout) inflater.inflate(
				R.layout.child_item_layout, null);
		for (int i = 0; i < childItems.size(); i++) {
			ArrayList views = new ArrayList();

			for (int j = 0; j < ((List) childItems.get(i)).size(); j++) {
				views.add(view1); // 子项目
			}
			childViews.add(views);
		}

	}

	/**
	 * listView and stickyLayout must be bound before this runs.
	 */
	public final void setupAdapter() {

		adapter = new ClassifyExpandableAdapter(BaMa_Classify.this,
				getApplicationContext());
		listView.setAdapter(adapter);
		// 每个分组下面的项
		int groupCount = listView.getCount();  //  总的组的数量
		for (int i = 0; i < groupCount; i++)
			listView.expandGroup(i);

		listView.setOnGroupClickListener(this);
		listView.setHeaderBinder(this);
		listView.setOnChildClickListener(this);

		stickyLayout.setScrollChecker(this);

	}


	/**
	 * Returning true consumes the click, so tapping a group never collapses or expands it.
	 */
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int firstInd, long arg3) {
		ClassifyViewHolder holder = (ClassifyViewHolder) v.getTag();
		ImageView groupIndicator = holder.iconView;
		return true;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {

		// Collects every listId in the tapped group, in child order. For example, tapping child 2
		// of a 5-entry group sends 5 ids and index 2.
		long ids[] = new long[((List) childItems.get(groupPosition)).size()];

		for (int i = 0; i < ((List) childItems.get(groupPosition)).size(); i++) {
			ids[i] = ((ClassifyEntry) ((List) childItems.get(groupPosition)).get(i)).listId;
		}
		Intent intent = new Intent();
		intent.setClass(BaMa_Classify.this, BabyPlanActivity_S_.class);
		intent.putExtra("arrayid", ids);
		intent.putExtra("index", childPosition);
		startActivity(intent);

		// Returns false after starting the activity, leaving the click unconsumed.
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The inflater is built from the application context rather than from the activity.
		inflater = LayoutInflater.from(BaMa_Classify.this.getApplicationContext());
	}

	/**
	 * Created at construction, so the handler exists before onCreate and before the subclass sends
	 * its category request.
	 */
	Handler handler = new BaMaClassifyHandler(this);

	public static void noop() {
	}

	/**
	 * The pinned list calls this to fill the floating header for groupPosition with that group's
	 * title and item-count text. The header must carry a ClassifyViewHolder, as createHeaderView
	 * sets.
	 */
	@Override
	public final void bindHeaderText(View header, int groupPosition) {
		// set group header data
		ClassifyViewHolder holder = (ClassifyViewHolder) header.getTag();
		holder.nameView
				.setText(groupItems.get(groupPosition).title);
		holder.countView
				.setText(groupItems.get(groupPosition).subtitle);
	}

	@Override
	public final void updateHeaderImage(View header) {
		ClassifyViewHolder holder = (ClassifyViewHolder) header.getTag();
		ImageView groupIndicator = holder.iconView;
	}

	/**
	 * True only when position 0 is the first visible row and its top edge is not above the list.
	 * With no rows laid out it returns false.
	 */
	@Override
	public final boolean isAtTop() {   //   列表是否在顶部
		return listView.getFirstVisiblePosition() == 0&&listView.getChildAt(0) != null&&listView.getChildAt(0).getTop() >= 0;
	}

	@Override
	public final View createHeaderView() {    //    创建列表第一个分组的头部
		// Inflated once and reused for every call. nameView, countView and iconView are looked up on
		// its holder.
		if (headerView == null) {

			headerView = inflater.inflate(R.layout.group_item_layout, null);
			headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT,
					AbsListView.LayoutParams.WRAP_CONTENT));
			ClassifyViewHolder holder = new ClassifyViewHolder(this);
			holder.nameView = (TextView) headerView
					.findViewById(R.id.app_name);
			holder.countView = (TextView) headerView.findViewById(R.id.count_text);

			holder.iconView = (ImageView) headerView
					.findViewById(R.id.more_icon);
			headerView.setTag(holder);
		}
		// The view is disabled on every call, including when the cached view is reused.
		headerView.setEnabled(false);
		return headerView;
	}
	/**
	 * Cache for createHeaderView, null until its first call.
	 */
	View headerView = null;

}
