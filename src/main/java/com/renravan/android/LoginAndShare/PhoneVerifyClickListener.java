/*
 * Requests a verification code. The number typed into passwordInput is logged and, if it is
 * numeric with exactly 11 characters, sent in a VerifyCodeRequest that is given activity.handler;
 * any other input only shows a toast.
 */
package com.renravan.android.LoginAndShare;

import android.view.View;
import android.widget.Toast;

import com.renravan.android.net.VerifyCodeRequest;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.Logger;

final class PhoneVerifyClickListener implements View.OnClickListener {
    final LoginChangePassActivity activity;

    PhoneVerifyClickListener(LoginChangePassActivity aActivity) {
        activity = aActivity;
    }

    @Override
    public final void onClick(View view)
    {
    	String number = activity.passwordInput.getEditableText().toString();
    	Logger.error(activity.TAG, "number = "+number);
    	if (AppUtils.isNumeric(number) && number.length() == 11)
		{
    		VerifyCodeRequest request = new VerifyCodeRequest(activity.getApplicationContext(), activity.handler, number);
    		request.execute();	
		}else{
			Toast.makeText(activity.getApplicationContext(), "请正确输入电话号码", 1000).show();
		}
    }
}
