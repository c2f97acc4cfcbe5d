/*
 * Handles UserDataEditActivity's save, sync and edit-mode messages. A save result restores the
 * cancel button's text and enabled state and leaves edit mode. Sync results set whether the title
 * bar's first button is enabled. TopMenu.MUSIC starts a new sync through a UserDataUploader that
 * is given activity.handler.
 */
package com.renravan.android.LoginAndShare;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renravan.android.tool.Logger;
import com.renravan.android.ui.TopMenu;

final class UserDataEditHandler extends Handler {
    final UserDataEditActivity activity;
    
    UserDataEditHandler(UserDataEditActivity aActivity) {
        activity = aActivity;
    }
    
    @Override
    public final void handleMessage(Message msg)
    {
    	switch(msg.what)
        {
    	case 132398276:
        	// obj must be a non-null String path; an empty path, or one equal to the current
        	// iconPath, keeps the stored icon.
        	String uppic = (String) msg.obj;
        	Logger.error(activity.tag, "SUCCESS uppic = "+uppic);
        	if(!uppic.equals(activity.iconPath) && !uppic.equals("")){
				activity.iconPath = uppic;
				UserPreferences.getInstance(activity.getApplicationContext()).setIcon(activity.iconPath);
        	}
			// nickname was set by SaveProfileClickListener before the upload started.
			UserPreferences.getInstance(activity.getApplicationContext()).setName(activity.nickname);
			
			activity.cancelButton.setText("保存");
			Toast.makeText(activity.getApplicationContext(), "修改成功", 1000).show();
			activity.setButtonEnabled(activity.cancelButton, true);
			UserDataEditActivity.switchEditMode(activity, false);
			break;
    		
    	case 1558241276:
			activity.titleBar.setFirstButtonEnabled(true);
			activity.loadUserData();
			Toast.makeText(activity.getApplicationContext(), "同步成功", 1000).show();
			break;
    	case 15827237:
			activity.titleBar.setFirstButtonEnabled(false);
			Toast.makeText(activity.getApplicationContext(), "同步失败", 1000).show();
			break;
    	case 129827638:
    		// 0 is View.VISIBLE: a visible cancel button leads to switchEditMode false, and any
    		// other visibility to true.
    		if(activity.cancelButton.getVisibility() == 0)
    			UserDataEditActivity.switchEditMode(activity, false);
    		else 
    			UserDataEditActivity.switchEditMode(activity, true);
    		break;
    		
    	case 15332277:
    		activity.cancelButton.setText("保存");
			Toast.makeText(activity.getApplicationContext(), "修改失败", 1000).show();
			activity.setButtonEnabled(activity.cancelButton, true);
			UserDataEditActivity.switchEditMode(activity, false);
			break;
			
    	case TopMenu.MUSIC:
			UserDataUploader ddd = new UserDataUploader(activity.getApplicationContext(), activity.handler, activity.userId);
			ddd.submit();
			Toast.makeText(activity.getApplicationContext(), "开始同步", 1000).show();
			break;
			
		default:
			break;
        }
    }
	
}
