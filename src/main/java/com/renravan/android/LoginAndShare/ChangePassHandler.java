/*
 * Turns Message codes posted to it into UI changes on a LoginChangePassActivity, reading and
 * writing that activity's fields directly. Four codes end a wait with an error toast. Code 139276
 * starts a countdown that code 9812653 then advances once per second on confirmButton. Code
 * 11233276 toasts success and closes the screen.
 */
package com.renravan.android.LoginAndShare;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renravan.android.R;

final class ChangePassHandler extends Handler {
    final LoginChangePassActivity activity;

    ChangePassHandler(LoginChangePassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message inputMessage) {
        switch (inputMessage.what) {
        // This branch and the next three all re-enable resendButton and dismiss uiHelper the same
        // way; they differ only in the toast text.
        case 53421137:
        	this.activity.setConfirmButtonState(this.activity.resendButton, true);
        	this.activity.uiHelper.dismiss();
            Toast.makeText(this.activity.getApplicationContext(),
                    "改手机号已绑定过用户，请直接登录！", 1000)
                    .show();
            break;

        case 53421139:
        	this.activity.setConfirmButtonState(this.activity.resendButton, true);
        	this.activity.uiHelper.dismiss();
            Toast.makeText(this.activity.getApplicationContext(),
                    "验证码错误！", 1000).show();
            break;
        case 53421138:
        	this.activity.setConfirmButtonState(this.activity.resendButton, true);
        	this.activity.uiHelper.dismiss();
            Toast.makeText(this.activity.getApplicationContext(),
                    "验证码已过期，请重新获取", 1000).show();
            break;
        case 53421140:
        	this.activity.setConfirmButtonState(this.activity.resendButton, true);
        	this.activity.uiHelper.dismiss();
            Toast.makeText(this.activity.getApplicationContext(),
                    "未知异常", 1000).show();
            break;
        // Unlike the four branches above, this one leaves button state and uiHelper untouched and
        // only shows a toast.
        case 15377:
            Toast.makeText(
                    this.activity.getApplicationContext(),
                    "验证码获取失败，请重新点击获取。",
                    1000).show();
            break;
        case 139276:
        	// Resets the countdown to 180 and stores msg.obj as phoneNumber; obj must be a String
        	// or the cast throws.
        	this.activity.countdownRemaining = 180;
        	this.activity.phoneNumber = (String) inputMessage.obj;
            this.activity.setResendButtonState(this.activity.confirmButton, false);

            // The first tick goes out without delay, so the label changes at once.
            this.activity.handler.sendEmptyMessage(9812653);
            break;
        case 9812653:
            // While more than 1 remains, each tick decrements and re-posts itself 1000 ms later,
            // so from 180 the labels run 179s, 178s … 1s. The tick that finds 1 shows the resend
            // text and passes true to setResendButtonState instead of re-posting.
            if (this.activity.countdownRemaining > 1) {
            	this.activity.countdownRemaining--;
                this.activity.confirmButton.setText(this.activity.countdownRemaining
                        + "s");
                this.activity.handler.sendEmptyMessageDelayed(9812653, 1000L);
            } else {
            	this.activity.confirmButton.setText(this.activity.getResources().getString(
                        R.string.resend_code_text));
                this.activity.setResendButtonState(this.activity.confirmButton, true);
            }
            break;
        case 11233276:
            Toast.makeText(this.activity.getApplicationContext(), "修改成功",
                    1000).show();
            this.activity.finish();
            break;
            }
        	
    }

}
