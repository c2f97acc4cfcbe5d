/*
 * Holds a profile row: a key, a timestamp, a birthday, a head image, sex and an inused value.
 * Values are set through the full constructor or the setters and are read through the getters.
 * __setDaoSession links the row to its DaoSession and MonthsofAgeDao, and when it is given null it
 * clears both links.
 */
package com.renravan.android.sql;

import java.util.List;

/**纪录出生日期、头像信息、性别信息等*/
public class MonthsofAge {
    private Long id;
    private Long timestamp;
    private Long birthday;

    private String headimg;
    private Long sex;
    private Long inused;
    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient MonthsofAgeDao myDao;

    private List orders;

    public MonthsofAge() {
    }

    public MonthsofAge(Long id) {
        this.id = id;
    }

    /**
     * The arguments are assigned in the same order as the fields are declared, from timestamp
     * through inused.
     */
    public MonthsofAge(Long id,Long timestamp, Long birthday, String headimg, Long sex, Long inused) {
        this.id = id;
        this.timestamp = timestamp;
        this.birthday = birthday;
        this.headimg = headimg;
        this.sex = sex;
        this.inused=inused;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMonthsofAgeDao() : null;
    }

    public Long getId() { return id;    }
    public void setId(Long id){ this.id = id; }

    public Long getTimestamp(){return timestamp; }
    public void setTimestamp(Long time){ timestamp= time;}

    public Long getBirthday() {
        return birthday;    }
    public void setBirthday(Long birthday) { this.birthday = birthday;   }

    public String getHeadimg() {   return headimg;}
    public void setHeadimg(String headimg) {  this.headimg = headimg;   }

    public Long getSex() { return sex;    }
    public void setSex(Long sex) {  this.sex = sex;   }

    public Long getInused() { return inused;    }
    public void setInused(Long inused) {  this.inused = inused;   }
}
