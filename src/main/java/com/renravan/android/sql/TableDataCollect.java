package com.renravan.android.sql;

/**
 * An album or list taken from a play record or from a collected-album row. The values are copied,
 * so changing this object does not change the row it came from.
 */
public class TableDataCollect implements TableDataInterface {

	Long id;
	long listId;
	String name;
	String classify;
	String keyword;
	String cover;
	Long loveNumber;
	boolean isCustomized;
	boolean isLove;

	/** A record's islocal says whether the album is collected; it is also its love number. */
	public TableDataCollect(PlayRecord record) {
		this(record.getId(), record.getDid(), record.getName(), record.getClassify(),
				record.getKeyword(), record.getCover(), record.getIslocal(),
				isSet(record.getIscustomized()), isSet(record.getIslocal()));
	}

	/** A collected album is loved; its love number holds 1 for a list the user made. */
	public TableDataCollect(CollectionTable table) {
		this(table.getId(), table.getListid(), table.getName(), table.getClassify(),
				table.getKeyword(), table.getCover(), table.getLoveNumber(),
				isSet(table.getLoveNumber()), true);
	}

	private TableDataCollect(Long id, Long listId, String name, String classify, String keyword,
			String cover, Long loveNumber, boolean isCustomized, boolean isLove) {
		this.id = id;
		this.listId = listId == null ? 0 : listId;
		this.name = name;
		this.classify = classify;
		this.keyword = keyword;
		this.cover = cover;
		this.loveNumber = loveNumber == null ? 0L : loveNumber;
		this.isCustomized = isCustomized;
		this.isLove = isLove;
	}

	private static boolean isSet(Long flag) {
		return flag != null && flag != 0;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public long getListId() {
		return listId;
	}

	public void setListId(long listId) {
		this.listId = listId;
	}

	public String getName() {
		return name;
	}

	public String getClassify() {
		return classify;
	}

	public String getCover() {
		return cover;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public Long getLoveNumber() {
		return loveNumber;
	}

	public boolean getIsCustomized() {
		return isCustomized;
	}

	public void setIsCustomized(boolean isCustomized) {
		this.isCustomized = isCustomized;
	}

	public boolean getIsLove() {
		return isLove;
	}

	public void setIsLove(boolean isLove) {
		this.isLove = isLove;
	}
}
