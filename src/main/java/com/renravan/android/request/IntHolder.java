/*
 * Mutable holder for one int value, which starts at zero.
 */
package com.renravan.android.request;

public final class IntHolder {
   public int value;
}
