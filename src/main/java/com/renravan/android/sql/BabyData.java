package com.renravan.android.sql;

/**
 * Entity for table BABYDATADAO: a baby (sex 1 boy, 2 girl; islive 1 marks the current one).
 */
public class BabyData {

    private Long id;
    private String bagbyid;
    private String name;
    private Long sex;
    private Long birthday;
    private String cover;
    private Long islive;
    private Long timestamp;
    private Long addmonth;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient BabyDataDao myDao;

    public BabyData() {
    }

    public BabyData(Long id) {
        this.id = id;
    }

    public BabyData(Long id, String bagbyid, String name, Long sex, Long birthday, String cover, Long islive, Long timestamp, Long addmonth) {
        this.id = id;
        this.bagbyid = bagbyid;
        this.name = name;
        this.sex = sex;
        this.birthday = birthday;
        this.cover = cover;
        this.islive = islive;
        this.timestamp = timestamp;
        this.addmonth = addmonth;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getBabyDataDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBagbyid() {
        return bagbyid;
    }

    public void setBagbyid(String bagbyid) {
        this.bagbyid = bagbyid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getSex() {
        return sex;
    }

    public void setSex(Long sex) {
        this.sex = sex;
    }

    public Long getBirthday() {
        return birthday;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Long getIslive() {
        return islive;
    }

    public void setIslive(Long islive) {
        this.islive = islive;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Long getAddmonth() {
        return addmonth;
    }

    public void setAddmonth(Long addmonth) {
        this.addmonth = addmonth;
    }

}
