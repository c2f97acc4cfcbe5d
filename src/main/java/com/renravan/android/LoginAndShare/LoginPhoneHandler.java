/*
 * Handles the messages that drive LoginPhoneNumberActivity's phone login. A success message
 * carrying a UserInfo shows progress, saves the login and starts a UserDataUploader that reports
 * through activity.handler. The account, password, rate-limit and unknown error codes re-enable
 * the login button, show a toast and hide progress. Several completion codes, among them the
 * 1558241276 and 15827237 codes that LoginResultHandler forwards to callbackHandler, end the
 * screen by posting 891263, whose case calls finish.
 */
package com.renravan.android.LoginAndShare;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renravan.android.R;
import com.renravan.android.sql.DaoManage;

final class LoginPhoneHandler extends Handler {
    final LoginPhoneNumberActivity activity;
    
    LoginPhoneHandler(LoginPhoneNumberActivity aActivity) {
        activity = aActivity;
    }
    
    @Override
    public final void handleMessage(Message msg)
    {
    	switch(msg.what)
    	{
    	case 1558241276:
			// These codes post 891263 instead of finishing directly. The finish then runs after the
			// current message. A failed sync (15827237) ends the screen too: the login is saved.
			activity.handler.sendEmptyMessageDelayed(891263, 0);
    		break;
    	case 15827237:
    	case 101:
    	case 192836452: // 授权成功: the platform holds the sign-in
			activity.handler.sendEmptyMessageDelayed(891263, 0);
    		break;
    	case 891263:
    		activity.finish();
    		break;
        case 13913276:
			// msg.obj must be a UserInfo; a null obj fails at the field reads below.
			activity.uiHelper.setMessage(activity.getString(R.string.message_loginSuccess));
			if (!activity.uiHelper.isShowing()) {
				activity.uiHelper.show(activity.layout);
			}
			
			activity.setLoginButtonState(activity.loginButton, false);
			
			UserInfo info = (UserInfo) msg.obj;
			
			// The uploader is given activity.handler, so its results come back through that
			// handler.
			UserDataUploader uploader = new UserDataUploader(activity.getApplicationContext(), activity.handler, info.userId);
			// isLoggedIn is read before saveLogin below, which sets the login flag; read
			// afterwards it would always be true. After an earlier login, the local baby and
			// collect data are added to the upload; otherwise the local read works and baby rows
			// are deleted first.
			if(UserPreferences.getInstance(activity.getApplicationContext()).isLoggedIn()){
				uploader.params.add(uploader.buildBabyJson());
				uploader.params.add(uploader.buildCollectJson());
			}else{
				DaoManage.GetDao(uploader.context).deleteAllReadWork();
				DaoManage.GetDao(uploader.context).delectAllBabydata();
			}
			
			// The icon is passed as an empty string, which saveLogin stores because it skips only
			// null.
			UserPreferences.getInstance(activity.getApplicationContext()).saveLogin(info.tel, info.userId, info.name, "");
			// Submitted last, once the login is stored and the params list is complete.
			uploader.submit();
			
        	break;
        case 53421138:
			// Each error case re-enables the login button so the user can retry, then hides the
			// progress view.
			activity.setLoginButtonState(activity.loginButton, true);
			Toast.makeText(activity.getApplicationContext(), "该账户不存在", 1000).show();
			activity.uiHelper.dismiss();
        	break;
        case 53421139:
			activity.setLoginButtonState(activity.loginButton, true);
			Toast.makeText(activity.getApplicationContext(), "密码错误", 1000).show();
			activity.uiHelper.dismiss();
        	break;
        case 53421137:
			activity.setLoginButtonState(activity.loginButton, true);
			Toast.makeText(activity.getApplicationContext(), "尝试太多次，请20分钟后再试。", 1000).show();
			activity.uiHelper.dismiss();
        	break;
        case 53421140:
			activity.setLoginButtonState(activity.loginButton, true);
			Toast.makeText(activity.getApplicationContext(), "未知错误，请再次尝试", 1000).show();
			activity.uiHelper.dismiss();
        	break;
    	}
    }
}
