/*
 * Holds one entry for BaMa_Classify: a title, count, subtitle, selection flag and type. Each entry
 * starts unselected, with an empty subtitle and type 2.
 */
package com.renravan.android.activity;

final class ClassifyItem
{
    String title;
    int count;
    final BaMa_Classify owner;
    String subtitle;
    boolean selected;
    int type;

    ClassifyItem(BaMa_Classify classify)
    {
        this.owner = classify;
        this.subtitle = "";
        this.selected = false;
        this.type = 2;
    }
}
