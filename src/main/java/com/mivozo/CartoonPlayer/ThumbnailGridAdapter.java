/*
 * Supplies one thumbnail cell per page of the shared CartoonView.book, counting entries from its
 * dataPositions array. Each cell is inflated from item_thumbnail, shows the bitmap fetched with
 * formatPageKey(position), or a placeholder background when the view, book or bitmap is missing,
 * and carries a one-based two-digit label. Cells are tagged with their position, so a recycled
 * view is reused only for the same position; any other position gets a newly built cell.
 */
package com.mivozo.CartoonPlayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renravan.android.app.R;

final class ThumbnailGridAdapter extends BaseAdapter
{
	
	final Activity_Move activity;
	private Context context;
	
	public ThumbnailGridAdapter(Activity_Move activity, Context ctx)
	{
		this.activity = activity;
		context = ctx;
	}
	
	@Override
	public final int getCount()
	{
		int count = 0;
		// The count stays 0 until cartoonView, book and dataPositions all exist, so the grid stays
		// empty instead of failing on a null.
		if(activity.cartoonView != null && CartoonView.book != null && CartoonView.book.dataPositions != null )
		{
			count = CartoonView.book.dataPositions.length;
		}
		return count;
	}

	@Override
	public final Object getItem(int position)
	{
		// Both the item and its id are simply the position.
		return position;
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = (LinearLayout) View.inflate(context, R.layout.item_thumbnail, null);
			
			ImageView thumbnail		= (ImageView) 	convertView.findViewById(R.id.episodeThumbnail);
			TextView  thumbnailTitle= (TextView) 	convertView.findViewById(R.id.episodeThumbnailTitle);
			
			if(activity.cartoonView != null && CartoonView.book != null)
			{
				Bitmap thumbnailBitmap = CartoonView.book.
						getBitmap(CartoonView.book.formatPageKey(position), true);
				if(thumbnailBitmap != null)
				{
					thumbnail.setImageBitmap(thumbnailBitmap);
				}
				else
				{
					thumbnail.setImageResource(R.drawable.thumbnail_background);
				}
			}
			else
			{
				thumbnail.setImageResource(R.drawable.thumbnail_background);
			}
			
			
			// The label is one-based and zero-padded to at least two digits: position 4 gives
			// "05", position 11 gives "12", position 99 gives "100".
			String sceneIndexStr = "" + (position + 1);
			while (sceneIndexStr.length() < 2)
			{
				sceneIndexStr = "0" + sceneIndexStr;
			}
			thumbnailTitle.setText(sceneIndexStr);
			
			// The tag stores the position as a string; the recycled-view branch parses it back to
			// check that the view matches.
			convertView.setTag("" + position);
			return convertView;
			
		} else
		{
			// A recycled view built for another position is replaced by a fresh one
			if (position != Integer.parseInt("" + convertView.getTag()))
			{
				// Passing a null convertView takes the inflate path above; that path never reads
				// the parent, so null is accepted.
				return getView(position, null, null);
			} else
			{
				return convertView;
			}

		}
	}
	
}
