package com.renravan.android.tool;

import com.renravan.android.R;

/**
 * The six parenting article categories of the home tab, by tile index 0..5 (row * 3 + column of
 * ClassifyView): board id sent to article_board.php, title, colour and header picture. An index
 * outside 0..5 has no category: id -1.
 */
public final class CategoryUtil {
	static final int[] categoryIds = { 1, 2, 3, 4, 5, 6 };
	static final String[] titles = { "魔方妈妈秘籍", "宝的样子", "焦点话题", "宝的天地", "名人视点", "营养饮食" };
	static final int[] colors = { 0xff31c68b, 0xfff5a623, 0xffe8646e, 0xff4a90e2, 0xff9b59b6, 0xfff06292 };
	static final int[] images = { R.drawable.classify_bg_0, R.drawable.classify_bg_1, R.drawable.classify_bg_2,
			R.drawable.classify_bg_3, R.drawable.classify_bg_4, R.drawable.classify_bg_5 };

	static boolean valid(int index) {
		return index >= 0 && index < categoryIds.length;
	}

	public static int getCategoryId(int index) {
		return valid(index) ? categoryIds[index] : -1;
	}

	public static int getColor(int index) {
		return valid(index) ? colors[index] : 0xff666666;
	}

	public static String getTitle(int index) {
		return valid(index) ? titles[index] : "";
	}

	public static String getTitleName(int index) {
		return getTitle(index);
	}

	public static int getImageResource(int index) {
		return valid(index) ? images[index] : R.drawable.classify_bg_0;
	}

	/** The category id of a stored article's board id (ReadWorks.classify), -1 when it has none. */
	public static int getParentId(String classify) {
		try {
			return Integer.parseInt(classify);
		} catch (NumberFormatException e) {
			return -1;
		}
	}
}
