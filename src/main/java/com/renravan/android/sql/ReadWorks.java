package com.renravan.android.sql;

/**
 * Entity for table READWORKSTABLEDAO: an article that was read (iscollect 0) or collected (iscollect 1).
 */
public class ReadWorks {

    private Long id;
    private Long listid;
    private Long timestamp;
    private String name;
    private String classify;
    private Long iscollect;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ReadWorksTableDao myDao;

    public ReadWorks() {
    }

    public ReadWorks(Long id) {
        this.id = id;
    }

    public ReadWorks(Long id, Long listid, Long timestamp, String name, String classify, Long iscollect) {
        this.id = id;
        this.listid = listid;
        this.timestamp = timestamp;
        this.name = name;
        this.classify = classify;
        this.iscollect = iscollect;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getReadWorksTableDao() : null;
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

    public Long getIscollect() {
        return iscollect;
    }

    public void setIscollect(Long iscollect) {
        this.iscollect = iscollect;
    }

}
