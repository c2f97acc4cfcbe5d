/*
 * Callback that delivers a chosen birthday as a time value.
 */
package com.renravan.android.activity;

public interface BirthdayListener {
    void setBirthday(long booby);
}
