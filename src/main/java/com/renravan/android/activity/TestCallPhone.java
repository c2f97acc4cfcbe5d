/*
 * Base activity that only calls the platform onCreate. Its subclass TestCallPhone_ supplies the
 * layout and views.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.os.Bundle;

public class TestCallPhone extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
}
