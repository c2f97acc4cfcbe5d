package com.renravan.android.sql;

/**
 * Entity for table CUSTOMIZEDTABLEDAO: a one-key list and its play settings.
 */
public class CustomizedTable {

    private Long id;
    private Long listid;
    private Long timestamp;
    private String name;
    private String classify;
    private String keyword;
    private String cover;
    private Long itemModel;
    private Long begintime;
    private Long keeptime;
    private Long sound;
    private Long soundHighter;
    private Long soundLower;
    private Long playmodel;
    private Long light;
    private Long actionDown;
    private Long shake;
    private Long lastplayid;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CustomizedTableDao myDao;

    public CustomizedTable() {
    }

    public CustomizedTable(Long id) {
        this.id = id;
    }

    public CustomizedTable(Long id, Long listid, Long timestamp, String name, String classify, String keyword, String cover, Long itemModel, Long begintime, Long keeptime, Long sound, Long soundHighter, Long soundLower, Long playmodel, Long light, Long actionDown, Long shake, Long lastplayid) {
        this.id = id;
        this.listid = listid;
        this.timestamp = timestamp;
        this.name = name;
        this.classify = classify;
        this.keyword = keyword;
        this.cover = cover;
        this.itemModel = itemModel;
        this.begintime = begintime;
        this.keeptime = keeptime;
        this.sound = sound;
        this.soundHighter = soundHighter;
        this.soundLower = soundLower;
        this.playmodel = playmodel;
        this.light = light;
        this.actionDown = actionDown;
        this.shake = shake;
        this.lastplayid = lastplayid;
    }

    /** A new list, with the default play settings. */
    public CustomizedTable(Long id, Long listid, Long timestamp, String name, String classify, String keyword, String cover) {
        this.id = id;
        this.listid = listid;
        this.timestamp = timestamp;
        this.name = name;
        this.classify = classify;
        this.keyword = keyword;
        this.cover = cover;
        // A new list starts with the default one-key settings.
        this.keeptime = DataCustomTableDao.SETING_PLAY_KEEP;
        this.sound = DataCustomTableDao.SETING_PLAY_SOUND;
        this.soundHighter = DataCustomTableDao.SETING_SOUND_HIGHTER;
        this.soundLower = DataCustomTableDao.SETING_SOUND_LOWER;
        this.playmodel = DataCustomTableDao.SETING_PLAY_MODEL;
        this.actionDown = DataCustomTableDao.SETING_ACTION_DOWNLOAD;
        this.shake = DataCustomTableDao.SETING_SHAKE;
        // no song played yet: the one-key player starts at the first
        this.lastplayid = -1L;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCustomizedTableDao() : null;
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

    public Long getItemModel() {
        return itemModel;
    }

    public void setItemModel(Long itemModel) {
        this.itemModel = itemModel;
    }

    public Long getBegintime() {
        return begintime;
    }

    public void setBegintime(Long begintime) {
        this.begintime = begintime;
    }

    public Long getKeeptime() {
        return keeptime;
    }

    public void setKeeptime(Long keeptime) {
        this.keeptime = keeptime;
    }

    public Long getSound() {
        return sound;
    }

    public void setSound(Long sound) {
        this.sound = sound;
    }

    public Long getSoundHighter() {
        return soundHighter;
    }

    public void setSoundHighter(Long soundHighter) {
        this.soundHighter = soundHighter;
    }

    public Long getSoundLower() {
        return soundLower;
    }

    public void setSoundLower(Long soundLower) {
        this.soundLower = soundLower;
    }

    public Long getPlaymodel() {
        return playmodel;
    }

    public void setPlaymodel(Long playmodel) {
        this.playmodel = playmodel;
    }

    public Long getLight() {
        return light;
    }

    public void setLight(Long light) {
        this.light = light;
    }

    public Long getActionDown() {
        return actionDown;
    }

    public void setActionDown(Long actionDown) {
        this.actionDown = actionDown;
    }

    public Long getShake() {
        return shake;
    }

    public void setShake(Long shake) {
        this.shake = shake;
    }

    public Long getLastplayid() {
        return lastplayid;
    }

    public void setLastplayid(Long lastplayid) {
        this.lastplayid = lastplayid;
    }

}
