package com.renravan.android.lrc;

/**
 * 一行歌词（LrcView 画出的文字）。
 */
public class LrcContent {
	String lrcStr;

	public String getLrcStr() {
		return lrcStr;
	}
}
