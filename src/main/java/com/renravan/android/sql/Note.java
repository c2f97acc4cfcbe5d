package com.renravan.android.sql;

/**
 * Entity for table NOTE, which DaoMaster creates and registers; the app stores nothing in it.
 */
public class Note {

    private Long id;

    public Note() {
    }

    public Note(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
