/*
 * Collects the records built by parseRecords; the list starts empty, so getCount returns 0 until
 * records are added.
 */
package com.renravan.android.net;

import java.util.ArrayList;
import java.util.List;

public final class DataEvent {
	public List records;
	
	public DataEvent() {
		this.records = new ArrayList();
	}
	
	public final int getCount() {
		return this.records.size();
	}
}
