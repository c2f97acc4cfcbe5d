package com.renravan.android.tool;

import android.content.Context;
import android.widget.Toast;

import com.renravan.android.app.R;

/**
 * Short notices that the screens' handlers show for the outcome of a request.
 */
public class AlarmHelper {

	/** The request failed or its answer could not be read. */
	public static void showRequestFailed(Context context) {
		Toast.makeText(context, R.string.get_data_error, Toast.LENGTH_SHORT).show();
	}

	/** The request succeeded, but there is nothing for this month of age. */
	public static void showNoContent(Context context) {
		Toast.makeText(context, R.string.menu_no_months, Toast.LENGTH_SHORT).show();
	}

	/** An article was added to (true) or removed from (false) the collection. */
	public static void update(Context context, boolean added) {
		Toast.makeText(context, added ? "收藏成功" : "已取消收藏", Toast.LENGTH_SHORT).show();
	}
}
