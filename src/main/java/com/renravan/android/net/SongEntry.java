/*
 * Holds one song's id, title, url, cover, artist and album as public fields, with no logic.
 */
package com.renravan.android.net;

public final class SongEntry {
	public int id;
	public String title;
	public String url;
	public String cover;
	public String artist;
	public String album;
}
