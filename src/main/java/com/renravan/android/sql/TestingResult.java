package com.renravan.android.sql;

/**
 * Entity for table TESTINGRESULTDAO, which DaoMaster creates and registers; the app stores nothing in it.
 */
public class TestingResult {

    private Long id;

    public TestingResult() {
    }

    public TestingResult(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
