/*
 * Holds one row of the downloaded and local song table: key, cid and timestamp, descriptive text,
 * file, lyric and cover paths, checksum and size, and the download state. DataDownloadLoaclDao
 * reads that state from isLocal, where 1 marks a local file, and from downlengh, where 100 marks a
 * finished download. The shorter full constructor fills classify, keyword, age and downcover with
 * "--". The longer one takes every column, and DataDownloadLoaclDao.updatat uses it to rebuild a
 * row. __setDaoSession attaches a session and its DownloadLoaclDao to the row.
 */
package com.renravan.android.sql;

import java.util.List;

/**存放下载文件的路径信息*/
public class DownloadLoacl {

    /**
     * Row key used by update and deleteByKeyInTx in DataDownloadLoaclDao; updatat puts the song's
     * own id here.
     */
    private Long id;
    /**
     * Matched as text by getallDownloadLoaclOfID and check in DataDownloadLoaclDao.
     */
    private Long cid;
    private Long timestamp;
    private String name;
    private String age;

    private String keyword;
    private String classify;
    private String cover;
    private String lyricpath;
    private String filepath;
    private String fileMD5;
    private String filesize;
    private Long isLocal;
    private String belong;

    private String downpath;
    private String downcover;  //下载保存的封面路径
    /**
     * DataDownloadLoaclDao compares this with "100": equal selects finished rows, and below
     * selects unfinished ones.
     */
    private Long downlengh;
    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient DownloadLoaclDao myDao;

    private List orders;

    public DownloadLoacl() {
    }

    public DownloadLoacl(Long id) {
        this.id = id;
    }


    /**
     * The parameter names differ from the fields: lyric goes to lyricpath, path to filepath, md5
     * to fileMD5 and size to filesize. downlengh arrives as a primitive long and is boxed into the
     * field, so a caller cannot pass null for it here.
     */
    public DownloadLoacl(Long id,
                         Long cid,
                         Long timestamp,
                         String name,
                         String cover,
                         String lyric,
                         String path,
                         String md5,
                         String size,
                         Long isLocal,
                         String belong,
                         String downpath,
                         long downlengh) {

        this.id = id;
        this.timestamp = timestamp;
        this.cid = cid;
        this.name = name;
        this.cover = cover;
        this.lyricpath = lyric ;
        this.filepath = path ;
        this.fileMD5 = md5 ;
        this.filesize = size ;
        this.isLocal = isLocal;
        this.belong  =belong ;
        this.downpath = downpath ;
        // These four columns get "--" because this constructor has no parameter for them.
        this.downcover = "--";
        this.downlengh = downlengh;
        this.classify = "--";
        this.keyword = "--";
        this.age = "--";
    }

    /**
     * The parameters follow the order in which DataDownloadLoaclDao.updatat passes them: classify
     * and keyword come between name and cover, and age comes after path.
     */
    public DownloadLoacl(Long id,
                         Long cid,
                         Long timestamp,
                         String name,
                         String classify,

                         String keyword,
                         String cover,
                         String lyric,
                         String path,
                         String age,
                         String md5,
                         String size,
                         Long isLocal,
                         String belong,
                         String downpath,
                         String downcover,
                         Long downlengh) {
        this.id = id;
        this.timestamp = timestamp;
        this.cid = cid;
        this.name = name;
        this.classify = classify;

        this.keyword = keyword;
        this.cover = cover;
        this.lyricpath = lyric ;
        this.filepath = path ;
        this.age = age;
        this.fileMD5 = md5 ;
        this.filesize = size ;
        this.isLocal = isLocal;
        this.belong  =belong ;

        this.downpath = downpath ;
        this.downcover = downcover  ;
        this.downlengh = downlengh;
    }
    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears the DAO as well, so the row is left without either link.
        myDao = daoSession != null ? daoSession.getDownloadLoaclDao() : null;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public Long getCid() {
        return cid;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getFileMD5() {
        return fileMD5;
    }

    public void setFileMD5(String fileMD5) {
        this.fileMD5 = fileMD5;
    }

    public Long getIsLocal() {
        return isLocal;
    }

    public void setIsLocal(Long isLocal) {
        this.isLocal = isLocal;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }
    public void setId(Long id){this.id = id; }
    public Long getId() {   return id;  }
    public void setName(String name){this.name = name;}
    public String getName() {  return name;   }
    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    /**
     * Holds whatever the caller passes; updatat copies the song's own timestamp into it.
     */
    public Long getTimestamp(){return timestamp; } ;//时间戳
    public void setTimestamp(Long time){ timestamp= time;}

    public String getBelong() {
        return belong;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    public void setCover(String cover)
    {
        this.cover = cover;
    }

    public String getCover()
    {
        return cover;
    }

    public String getLyricpath() {
        return lyricpath;
    }

    public void setLyricpath(String lyricpath) {
        this.lyricpath = lyricpath;
    }

    public String getDownpath() {
        return downpath;
    }

    public void setDownpath(String downpath) {
        this.downpath = downpath;
    }

    public String getDowncover() {
        return downcover;
    }

    public void setDowncover(String downcover) {
        this.downcover = downcover;
    }

    public Long getDownlengh() {
        return downlengh;
    }

    public void setDownlengh(Long downlengh) {
        this.downlengh = downlengh;
    }
}
