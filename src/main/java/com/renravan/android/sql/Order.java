package com.renravan.android.sql;

/**
 * Entity for table ORDERS, which DaoMaster creates and registers; the app stores nothing in it.
 */
public class Order {

    private Long id;

    public Order() {
    }

    public Order(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
