package com.renravan.android.sql;

/**
 * Entity for table ACTIONPLAYMUSICDAO: a song of the current play queue (cid is the song id).
 */
public class ActionPlayMusic {

    private Long id;
    private Long cid;
    private String name;
    private String classify;
    private String keyword;
    private String cover;
    private String lyricpath;
    private String filepath;
    private String playmodel;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ActionPlayMusicDao myDao;

    public ActionPlayMusic() {
    }

    public ActionPlayMusic(Long id) {
        this.id = id;
    }

    public ActionPlayMusic(Long id, Long cid, String name, String classify, String keyword, String cover, String lyricpath, String filepath, String playmodel) {
        this.id = id;
        this.cid = cid;
        this.name = name;
        this.classify = classify;
        this.keyword = keyword;
        this.cover = cover;
        this.lyricpath = lyricpath;
        this.filepath = filepath;
        this.playmodel = playmodel;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getActionPlayMusicDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCid() {
        return cid;
    }

    public void setCid(Long cid) {
        this.cid = cid;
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

    public String getPlaymodel() {
        return playmodel;
    }

    public void setPlaymodel(String playmodel) {
        this.playmodel = playmodel;
    }

}
