/*
 * Feeds the fragment's grid one tile per entry of displayTables, plus a final add tile. Each tile
 * is built from the fragment's lists. Positions below defaultTables.size() use the fixed names,
 * icons and checked flags by index. Later positions use their own name and cover. The last
 * position opens the create dialog. Clicks and long presses on a tile go back to the fragment with
 * the row view and its position.
 */
package com.renravan.android.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.sql.CustomizedTable;
import com.renravan.android.tool.AppUtils;

import in.srain.cube.image.CubeImageView;

final class CustomListAdapter extends BaseAdapter {
	final CustomListFragment owner;
	
	CustomListAdapter(CustomListFragment fragment) {
		owner = fragment;
	}
	
	public int getCount() {
		// The extra slot is the add tile: with three tables the count is 4, and position 3 is the
		// add tile.
		return owner.displayTables.size() + 1;
	}

	public Object getItem(int position) {
		// Returns the grid's child view at that position, not a table object.
		return owner.gridView.getChildAt(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int pos, View convertView, ViewGroup parent) {

		// A new row is inflated on every call and convertView is never reused, so the listeners
		// set below always belong to this pos.
		View va = LayoutInflater.from(owner.activity).inflate(
				R.layout.custom_list_item, null);
		CubeImageView albumCover = (CubeImageView) va
				.findViewById(2131296376);// 专辑封面

		if (pos != owner.displayTables.size()) {
			TextView tv = (TextView) va
					.findViewById(R.id.my_yijian_music_name_tv); // 标题
			String title_name = null;
			// Default tiles index names, icons and checkedFlags by pos, so defaultTables must not
			// hold more entries than those arrays and the flag list.
			if (pos < owner.defaultTables.size()) {// 默认的专辑
				String title_name2 = owner.names[pos];
				// 标题
				title_name = title_name2;

				// 专辑封面 (as background: a CubeImageView without a url drops its image at layout)
				albumCover.setBackgroundResource(owner.icons[pos]);

				// The marker stays hidden once the flag is true; playListItem hides it and sets
				// the flag the first time that album is played.
				if (!(Boolean) owner.checkedFlags.get(pos)) {
					ImageView iv = (ImageView) va.findViewById(R.id.custom_flag);
					iv.setVisibility(View.VISIBLE);
				}
			} else {// 用户创建的专辑

				title_name = ((CustomizedTable) owner.displayTables.get(pos))
						.getName();

				// A null or empty cover falls back to the bundled default cover; otherwise the
				// cover path is appended to a fixed prefix and loaded.
				if (((CustomizedTable) owner.displayTables.get(pos)).getCover() == null
						|| ((CustomizedTable) owner.displayTables.get(pos))
								.getCover().equals(""))
					albumCover.setBackgroundResource(R.drawable.album_default_cover);
				else
					AppUtils.loadImage(
							owner.activity,
							albumCover,
							(new StringBuilder("http://images.example"))
									.append(((CustomizedTable) owner.displayTables
											.get(pos)).getCover()).toString());
			}
			tv.setText(title_name);

			// 长按播放专辑
			va.setOnLongClickListener(new ItemLongClickListener(owner, va, pos));

			va.setOnClickListener(new ViewClickListener(owner, va, pos));
		} else { // 最后一个item显示添加按钮，单击显示PopupWindow
			albumCover.setBackgroundResource(R.drawable.my_edit);
			va.setOnClickListener(new AddButtonClickListener(this));
		}
		return va;
	}
}
