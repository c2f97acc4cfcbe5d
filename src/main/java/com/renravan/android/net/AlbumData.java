/*
 * Holds one parsed album: its PlayRecord, its note text and its song list, which starts empty.
 */
package com.renravan.android.net;

import com.renravan.android.sql.PlayRecord;

import java.util.ArrayList;
import java.util.List;

public final class AlbumData {
	public PlayRecord playRecord;
	public List songs;
	public String note;
	public AlbumData() {
		this.songs = new ArrayList();
	}	
}
