/*
 * Test screen that initialises ShareSDK and logs how many platforms the SDK reports.
 */
package com.renravan.android.LoginAndShare;

import android.app.Activity;
import android.os.Bundle;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.renravan.android.tool.Logger;

import java.util.ArrayList;
import java.util.Arrays;

public class LoginTestActivity extends Activity {

	String tag = "LoginTestActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is initialised before the platform list is requested on the next line.
		ShareSDK.initSDK(this);
		Platform[] platformList = ShareSDK.getPlatformList();
		// This list holds the platforms returned by the SDK.
		ArrayList<Platform> platforms = new ArrayList<Platform>(Arrays.asList(platformList));
		Logger.debug(tag, "platforms = " + platforms.size());
	}
	
}
