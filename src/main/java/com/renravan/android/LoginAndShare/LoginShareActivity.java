/*
 * Base login screen for third-party platform accounts. loginWithPlatform maps a ShareSDK platform
 * id to a numeric login type, then starts a LoginUserDataTask with the platform's stored user id,
 * name and icon. The task reports to a ShareResultHandler held by this activity.
 */
package com.renravan.android.LoginAndShare;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.Platform;

import com.renravan.android.ui.TopMenu;
import com.renravan.android.net.LoginUserDataTask;
import com.renravan.android.tool.ActivityHelper;
import com.renravan.android.tool.Logger;

public class LoginShareActivity extends Activity {
	
	RelativeLayout headerLayout;
	TopMenu titleBar;
	String tag = "LoginActivity";
	Handler handler = new ShareResultHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHelper.init(this);
	}
	
	public final void loginWithPlatform(Platform plat){
		// Platform id 4 maps to type 1, 1 to 3 and 3 to 2; any other id keeps type 0.
		int type=0;
    	switch(plat.getId()){
    	case 4:
    		type = 1;
    		break;
    	 	
    	case 1:
    		type = 3;
    		break;
    		
    	case 3:
    		type = 2;
    		break;
    	}
    	Logger.debug(tag, type + "   "+plat.getDb().getUserName()+"  "+plat.getDb().getUserId() + "  "+plat.getDb().getUserIcon());
    	// The task receives the application context and this activity's handler, so its results
    	// come back through ShareResultHandler.
    	new LoginUserDataTask(getApplicationContext(),handler, type, plat.getDb().getUserId(), plat.getDb().getUserName(), plat.getDb().getUserIcon()).execute();
	}
}
