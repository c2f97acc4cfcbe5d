/*
 * An entity for one row of the BABYTESTDATA table: an id key, a did string, birth and current
 * height and weight values, and three notes. `BabyTestDataDao` builds instances with the
 * nine-argument constructor or the setters. It calls `__setDaoSession` when it attaches an entity
 * to a session.
 */
package com.renravan.android.sql;

import java.util.List;

public class BabyTestData {
	private Long id;
	private String did;
	private Long heightbirth;
	private Long weightbirth;
	private Long heightaction;
	private Long weightaction;
	private String note1;
	private String note2;
	private String note3;
	private List<Order> orders;
    private transient DaoSession daoSession;

    /**
     * Filled from the session's `getActionPlayMusicDao` in `__setDaoSession`, or directly through
     * `setMyDao`.
     */
    private transient ActionPlayMusicDao myDao;

   
	/**
	 * Leaves every field but id null, so each null column stays unbound and is stored as NULL.
	 */
	public BabyTestData(Long id) {
		this.id = id;
	}
	public BabyTestData(Long id, String did, Long heightbirth, Long weightbirth,
			Long heightaction, Long weightaction, String note1, String note2,
			String note3) {
		this.id = id;
		this.did = did;
		this.heightbirth = heightbirth;
		this.weightbirth = weightbirth;
		this.heightaction = heightaction;
		this.weightaction = weightaction;
		this.note1 = note1;
		this.note2 = note2;
		this.note3 = note3;
	}
	public BabyTestData() {
	}
	/**
	 * Unlike the nine-argument constructor, this one sets the notes to "" instead of null. The DAO
	 * then binds empty strings, so the note columns are stored as non-NULL values.
	 */
	public BabyTestData(Long id,String did,Long heightbirth,Long weightbirth,Long heightaction,Long weightaction ){
		this.id = id;
		this.did = did;
		this.weightbirth = weightbirth;
		this.heightaction = heightaction;
		this.heightbirth = heightbirth;
		this.weightaction = weightaction;
		this.note1 = "";
		this.note2 = "";
		this.note3 = "";
	}
	public String getDid() {
		return this.did;
	}
	public Long getHeightaction() {
		return this.heightaction;
	}
	public Long getHeightbirth() {
		return this.heightbirth;
	}
	public Long getId() {
		return this.id;
	}
	public String getNote1() {
		return this.note1;
	}
	public String getNote2() {
		return this.note2;
	}
	public String getNote3() {
		return this.note3;
	}
	public Long getWeightaction() {
		return this.weightaction;
	}
	public Long getWeightbirth() {
		return this.weightbirth;
	}
	public void setDid(String did) {
		this.did = did;
	}
	public void setHeightaction(Long heightaction) {
		this.heightaction = heightaction;
	}
	public void setHeightbirth(Long heightbirth) {
		this.heightbirth = heightbirth;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setNote1(String note1) {
		this.note1 = note1;
	}
	public void setNote2(String note2) {
		this.note2 = note2;
	}
	public void setNote3(String note3) {
		this.note3 = note3;
	}
	public void setWeightaction(Long weightaction) {
		this.weightaction = weightaction;
	}
	public void setWeightbirth(Long weightbirth) {
		this.weightbirth = weightbirth;
	}

	public void setMyDao(ActionPlayMusicDao dao) {
		myDao = dao;
	}
    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears `myDao`, so the two fields are never left from different
        // sessions.
        myDao = daoSession != null ? daoSession.getActionPlayMusicDao() : null;
    }
}
