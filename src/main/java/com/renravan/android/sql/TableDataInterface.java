package com.renravan.android.sql;

/**
 * One album or list as the list screens see it, whether it comes from the history, the collection
 * or the server. listId is the album id; id is the key of the row it was read from.
 */
public interface TableDataInterface {

	Long getId();

	void setId(Long id);

	long getListId();

	void setListId(long listId);

	String getName();

	String getClassify();

	String getCover();

	String getKeyword();

	void setKeyword(String keyword);

	Long getLoveNumber();

	boolean getIsCustomized();

	void setIsCustomized(boolean isCustomized);

	/** True when the album is in the collection. */
	boolean getIsLove();

	void setIsLove(boolean isLove);
}
