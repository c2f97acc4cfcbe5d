/*
 * Static lookup tables for categories, kept in parallel: slot i of categoryNames, categoryNamesEn,
 * the color arrays and the three icon-id arrays all describe the same category. The getters only
 * index into them, and indexOfName maps a Chinese name back to the slot the getters expect.
 */
package com.renravan.android.tool;

public final class CategoryConfig {
	/**
	 * Linear exact-match search. A null name throws NullPointerException. An unknown name falls to
	 * 12, the last of the 13 name slots.
	 */
	public static int indexOfName(String name) {
		int i;
		for (i = 0; i < categoryNames.length; i++) {
			if (name.equals(categoryNames[i]))
				return i;
		}
		// 未匹配时返回默认分类的下标
		i = 12;
		return i;
	}

	/**
	 * An index outside 0 to 12 throws ArrayIndexOutOfBoundsException, and the other getters do the
	 * same.
	 */
	public static String getName(int index) {
		return categoryNames[index];
	}

	public static String getNameEn(int index) {
		return categoryNamesEn[index];
	}

	public static int getBackgroundColor(int index) {
		return categoryBackgroundColors[index];
	}

	public static int getIcon(int index) {
		return iconIdsB[index];
	}

	public static int getIconSelected(int index) {
		return iconIdsC[index];
	}

	/**
	 * Has 12 entries, one fewer than the name, color and icon arrays, so it has no slot for index
	 * 12.
	 */
	public static int[] categoryIds = { 23, 26, 34, 30, 33, 24, 31, 25, 32,
			27, 28, 29 };
	public static String[] categoryNames = { "体验经典", "音乐耳朵", "欢动世界", "睡眠音乐", "中国儿歌",
			"世界童谣", "故事绘本", "中国童谣", "益智音乐", "自然之声", "八音盒子", "国学西学", "默认分类" };
	public static String[] categoryNamesEn = { "Classical", "Music Ear",
			"Rhythm", "Lullaby", "Children's Song", "World Song",
			"Story Books", "Chinese Rhymes", "Alpha Music", "Nature",
			"Music Box", "Traditional", "默认英文" };
	public static int[] categoryColors = { -14436968, -14692499, -15163257,
			-14963107, -6531399, -1006515, -7258448, -1608148, -1488075,
			-12022052, -3983067, -13011785, -16711936 };
	public static int[] categoryBackgroundColors = { -1810392, -10706676,
			-7494134, -12488924, -7691511, -4762856, -3769579, -1, -2672563,
			-2801575, -3560448, -1810392, -1 };
	public static int[] iconIdsA = { 2130837731, 2130837734, 2130837720,
			2130837728, 2130837740, 2130837725, 2130837717, 2130837743,
			2130837737, 2130837746, 2130837711, 2130837714, 2130837639 };
	public static int[] iconIdsB = { 2130837732, 2130837735, 2130837721,
			2130837729, 2130837741, 2130837726, 2130837718, 2130837744,
			2130837738, 2130837747, 2130837712, 2130837715, 2130837639 };
	public static int[] iconIdsC = { 2130837733, 2130837736, 2130837722,
			2130837730, 2130837742, 2130837727, 2130837719, 2130837745,
			2130837739, 2130837748, 2130837713, 2130837716, 2130837724 };
}
