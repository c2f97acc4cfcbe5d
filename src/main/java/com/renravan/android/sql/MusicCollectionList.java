package com.renravan.android.sql;

/**
 * Entity for table MUSICCOLLECTIONLISTDAO: a song of the collected and own lists. belong chains one "(listid)" token per list.
 */
public class MusicCollectionList {

    private Long id;
    private Long did;
    private Long timestamp;
    private String name;
    private String classify;
    private String keyword;
    private String cover;
    private String lyricpath;
    private String filepath;
    private String age;
    private Long isLocal;
    private String belong;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MusicCollectionListDao myDao;

    public MusicCollectionList() {
    }

    public MusicCollectionList(Long id) {
        this.id = id;
    }

    public MusicCollectionList(Long id, Long did, Long timestamp, String name, String classify, String keyword, String cover, String lyricpath, String filepath, String age, Long isLocal, String belong) {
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
        this.isLocal = isLocal;
        this.belong = belong;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMusicCollectionListDao() : null;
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

    public void setLyricpath(String lyricpath) {
        this.lyricpath = lyricpath;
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

    public void setAge(String age) {
        this.age = age;
    }

    public Long getIsLocal() {
        return isLocal;
    }

    public void setIsLocal(Long isLocal) {
        this.isLocal = isLocal;
    }

    public String getBelong() {
        return belong;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

}
