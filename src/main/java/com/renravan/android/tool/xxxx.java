/*
 * Declares an empty Activity subclass that adds no behaviour.
 */
package com.renravan.android.tool;

import android.app.Activity;

public class xxxx extends Activity {
}
