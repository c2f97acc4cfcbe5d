/*
 * Empty activity base; MyInvitation_ supplies its layout.
 */
package com.renravan.android.activity;

import android.app.Activity;

public class MyInvitation extends Activity {

}
