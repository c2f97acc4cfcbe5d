package com.renravan.android.customview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

/**
 * Grid that lays the adapter's views out in rows, wrapping to a new row when a view no longer
 * fits. Cells without their own click listener report taps to the item listener.
 */
public class MyViewGroup extends ViewGroup {

	BaseAdapter adapter;
	AdapterView.OnItemClickListener itemListener;

	public MyViewGroup(Context context) {
		super(context);
	}

	public MyViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				fill();
			}
		});
		fill();
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		this.itemListener = listener;
	}

	public void setItemListener(AdapterView.OnItemClickListener listener) {
		this.itemListener = listener;
	}

	void fill() {
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			final View child = adapter.getView(i, null, this);
			final int position = i;
			if (!child.hasOnClickListeners()) {
				child.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						if (itemListener != null) {
							itemListener.onItemClick(null, child, position, position);
						}
					}
				});
			}
			addView(child);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int x = 0, y = 0, rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
			if (x + child.getMeasuredWidth() > width && x > 0) {
				x = 0;
				y += rowHeight;
				rowHeight = 0;
			}
			x += child.getMeasuredWidth();
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
		setMeasuredDimension(width, resolveSize(y + rowHeight, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int x = 0, y = 0, rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
			if (x + w > width && x > 0) {
				x = 0;
				y += rowHeight;
				rowHeight = 0;
			}
			child.layout(x, y, x + w, y + h);
			x += w;
			rowHeight = Math.max(rowHeight, h);
		}
	}
}
