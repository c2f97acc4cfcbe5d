package com.renravan.android.sql;

/**
 * Entity for table COLLECTIONTABLEDAO: a collected album. loveNumber holds 1 for a list the user made, else 0.
 */
public class CollectionTable {

    private Long id;
    private Long listid;
    private Long timestamp;
    private String name;
    private String classify;
    private String keyword;
    private String cover;
    private Long loveNumber;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CollectionTableDao myDao;

    public CollectionTable() {
    }

    public CollectionTable(Long id) {
        this.id = id;
    }

    public CollectionTable(Long id, Long listid, Long timestamp, String name, String classify, String keyword, String cover, Long loveNumber) {
        this.id = id;
        this.listid = listid;
        this.timestamp = timestamp;
        this.name = name;
        this.classify = classify;
        this.keyword = keyword;
        this.cover = cover;
        this.loveNumber = loveNumber;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCollectionTableDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getListid() {
        return listid;
    }

    public void setListid(Long listid) {
        this.listid = listid;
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

    public Long getLoveNumber() {
        return loveNumber;
    }

    public void setLoveNumber(Long loveNumber) {
        this.loveNumber = loveNumber;
    }

}
