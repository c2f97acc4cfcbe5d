/*
 * Holds the CustomizedTable entries built by parseTables, starting with an empty list.
 */
package com.renravan.android.net;

import java.util.ArrayList;
import java.util.List;

public final class ListResult {
	public List tables;
	public ListResult() {
		this.tables = new ArrayList();
	}
}
