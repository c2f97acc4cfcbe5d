package com.renravan.android.sql;

/**
 * Entity for table CUSTOMER, which DaoMaster creates and registers; the app stores nothing in it.
 */
public class Customer {

    private Long id;

    public Customer() {
    }

    public Customer(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
