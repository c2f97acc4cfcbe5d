/*
 * Mutable record for one classification entry, holding its list id, its display name and a
 * selected flag that starts out false.
 */
package com.renravan.android.activity;

final class ClassifyEntry {
    final BaMa_Classify outer;

    long listId;
    boolean selected;
    String name;

    ClassifyEntry(final BaMa_Classify outer) {
        this.outer = outer;
        this.selected = false;
    }
}
