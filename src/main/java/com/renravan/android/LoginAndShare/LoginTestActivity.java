package com.renravan.android.LoginAndShare;

import android.app.Activity;
import android.os.Bundle;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.renravan.android.tool.Logger;

import java.util.ArrayList;

public class LoginTestActivity extends Activity {

	String tag = "LoginTestActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is initialised before the platform list is requested.
		ShareSDK.initSDK(this);
		ShareSDK.getPlatformList();
		// This list is newly created, so the logged size is always 0.
		ArrayList<Platform> platforms = new ArrayList<Platform>();
		Logger.debug(tag, "platforms = " + platforms.size());
	}
	
}
