package com.renravan.android.sql;

/**
 * One song as the lists and the player see it, whether it is stored (MusicDataCollect) or fetched
 * from the server (MusicDataOnLine). did is the song id; belong chains one "(listid)" token per
 * list the song is in.
 */
public interface MusicDataInterface {

	Long getId();

	void setId(Long id);

	Long getDid();

	Long getTimeStamp();

	String getName();

	String getClassify();

	void setClassify(String classify);

	String getKeyword();

	void setKeyword(String keyword);

	String getCover();

	void setCover(String cover);

	String getLyricpath();

	String getFilepath();

	void setFilepath(String filepath);

	String getAge();

	String getBelong();

	void setBelong(String belong);

	/** True when the song's file is on the device. */
	boolean getLocal();
}
