/*
 * Holds a song group's artist, title and song list for LocalMusicPanel.
 */
package com.renravan.android.ui;

import java.util.List;

final class SongGroup {
	String artist;
	List songs;
	String title;
	final LocalMusicPanel owner;

	SongGroup(LocalMusicPanel panel) {
		owner = panel;
	}
}
