/*
 * Forwards a birthday chosen elsewhere to ChoseMoonsAge, which displays the resulting baby age
 * from that time value.
 */
package com.renravan.android.activity;

final class BirthdayListenerAdapter implements BirthdayListener {
    final ChoseMoonsAge activity;

    BirthdayListenerAdapter(ChoseMoonsAge a) {
        activity = a;
    }

    @Override
    public final void setBirthday(long dateTime) {
        activity.showBabyAge(dateTime);
    }
}
