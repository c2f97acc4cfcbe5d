package com.renravan.android.sql;

/**
 * A song of a list fetched from the server. It reads and writes through the wrapped row, so a
 * change made to the row after wrapping shows here too. Its file is never local.
 */
public class MusicDataOnLine implements MusicDataInterface {

	MusicCollectionList music;

	public MusicDataOnLine(MusicCollectionList music) {
		this.music = music;
	}

	public Long getId() {
		return music.getId();
	}

	public void setId(Long id) {
		music.setId(id);
	}

	public Long getDid() {
		return music.getDid();
	}

	public Long getTimeStamp() {
		return music.getTimestamp();
	}

	public String getName() {
		return music.getName();
	}

	public String getClassify() {
		return music.getClassify();
	}

	public void setClassify(String classify) {
		music.setClassify(classify);
	}

	public String getKeyword() {
		return music.getKeyword();
	}

	public void setKeyword(String keyword) {
		music.setKeyword(keyword);
	}

	public String getCover() {
		return music.getCover();
	}

	public void setCover(String cover) {
		music.setCover(cover);
	}

	public String getLyricpath() {
		return music.getLyricpath();
	}

	public String getFilepath() {
		return music.getFilepath();
	}

	public void setFilepath(String filepath) {
		music.setFilepath(filepath);
	}

	public String getAge() {
		return music.getAge();
	}

	public String getBelong() {
		return music.getBelong();
	}

	public void setBelong(String belong) {
		music.setBelong(belong);
	}

	public boolean getLocal() {
		return false;
	}
}
