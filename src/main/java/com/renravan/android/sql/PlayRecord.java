package com.renravan.android.sql;

/**
 * Entity for table PLAYRECORDDAO: a play-history record of an album (did is the album id).
 */
public class PlayRecord {

    private Long id;
    private Long did;
    private Long timestamp;
    private String name;
    private String classify;
    private Long iscustomized;
    private Long love;
    private String cover;
    private Long islocal;
    private String keyword;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient PlayRecordDao myDao;

    public PlayRecord() {
    }

    public PlayRecord(Long id) {
        this.id = id;
    }

    public PlayRecord(Long id, Long did, Long timestamp, String name, String classify, Long iscustomized, Long love, String cover, Long islocal, String keyword) {
        this.id = id;
        this.did = did;
        this.timestamp = timestamp;
        this.name = name;
        this.classify = classify;
        this.iscustomized = iscustomized;
        this.love = love;
        this.cover = cover;
        this.islocal = islocal;
        this.keyword = keyword;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPlayRecordDao() : null;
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

    public void setDid(Long did) {
        this.did = did;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public Long getIscustomized() {
        return iscustomized;
    }

    public void setIscustomized(Long iscustomized) {
        this.iscustomized = iscustomized;
    }

    public Long getLove() {
        return love;
    }

    public void setLove(Long love) {
        this.love = love;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Long getIslocal() {
        return islocal;
    }

    public void setIslocal(Long islocal) {
        this.islocal = islocal;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

}
