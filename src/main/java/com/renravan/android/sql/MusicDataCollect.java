package com.renravan.android.sql;

/**
 * A stored song, taken from a download/local-file row or from a row of the collected lists. The
 * values are copied, so changing this object does not change the row it came from.
 */
public class MusicDataCollect implements MusicDataInterface {

	Long id;
	Long did;
	Long timestamp;
	String name;
	String classify;
	String keyword;
	String cover;
	String lyricpath;
	String filepath;
	String age;
	String belong;
	boolean local;

	public MusicDataCollect(DownloadLoacl music) {
		this(music, music.getIsLocal());
	}

	/** isLocal 1 marks the song's file as on the device, whatever the row says. */
	public MusicDataCollect(DownloadLoacl music, Long isLocal) {
		this(music.getId(), music.getCid(), music.getTimestamp(), music.getName(), music.getClassify(),
				music.getKeyword(), music.getCover(), music.getLyricpath(), music.getFilepath(),
				music.getAge(), music.getBelong(), isLocal);
	}

	public MusicDataCollect(MusicCollectionList music) {
		this(music.getId(), music.getDid(), music.getTimestamp(), music.getName(), music.getClassify(),
				music.getKeyword(), music.getCover(), music.getLyricpath(), music.getFilepath(),
				music.getAge(), music.getBelong(), music.getIsLocal());
	}

	private MusicDataCollect(Long id, Long did, Long timestamp, String name, String classify,
			String keyword, String cover, String lyricpath, String filepath, String age,
			String belong, Long isLocal) {
		this.id = id;
		this.did = did;
		this.timestamp = timestamp;
		this.name = name;
		this.classify = classify;
		this.keyword = keyword;
		this.cover = cover;
		this.lyricpath = lyricpath;
		this.filepath = filepath;
		this.age = age;
		this.belong = belong;
		this.local = isLocal != null && isLocal == 1;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getDid() {
		return did;
	}

	public Long getTimeStamp() {
		return timestamp;
	}

	public String getName() {
		return name;
	}

	public String getClassify() {
		return classify;
	}

	public void setClassify(String classify) {
		this.classify = classify;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getLyricpath() {
		return lyricpath;
	}

	public String getFilepath() {
		return filepath;
	}

	public void setFilepath(String filepath) {
		this.filepath = filepath;
	}

	public String getAge() {
		return age;
	}

	public String getBelong() {
		return belong;
	}

	public void setBelong(String belong) {
		this.belong = belong;
	}

	public boolean getLocal() {
		return local;
	}
}
