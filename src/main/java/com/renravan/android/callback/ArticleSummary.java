package com.renravan.android.callback;

import android.content.Intent;
import android.os.Handler;
import android.widget.TextView;

/**
 * A search tab page (MonthSearchFragment, MusicSerch_One, MusicSerch_Table): what its host screen
 * can ask of it.
 */
public interface ArticleSummary {

	void beginSerch(String keyword);

	void setActionMusic(Intent intent);

	void setActionPlayMusic(Intent intent);

	void setHandler(Handler handler);

	void setNumberSerch(TextView numberText, boolean isNumber);
}
