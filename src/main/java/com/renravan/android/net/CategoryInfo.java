/*
 * Holds the parsed boards as PageResult entries, in the order parseBoardList reads them.
 */
package com.renravan.android.net;

import java.util.ArrayList;

public final class CategoryInfo {
	ArrayList boards = new ArrayList();

	public final int getCount() {
		return this.boards.size();
	}

	public final PageResult getBoard(final int index) {
		PageResult board;
		try {
			// An index past the end, or any failure such as a negative index, yields an empty
			// PageResult instead of an exception.
			board = (index < this.boards.size()) ? (PageResult)this.boards.get(index) : new PageResult();
		} catch (final Exception exception) {
			board = new PageResult();
		}
		return board;
	}
}
