/*
 * TextWatcher holding a LoginPhoneNumberActivity whose three callbacks are all empty, so
 * registering it on a field leaves typing unchanged.
 */
package com.renravan.android.LoginAndShare;

import android.text.Editable;
import android.text.TextWatcher;

final class LoginPhoneTextWatcher implements TextWatcher {
    final LoginPhoneNumberActivity activity;
    
    LoginPhoneTextWatcher(LoginPhoneNumberActivity aActivity) {
        activity = aActivity;
    }
    
	@Override
	public final void afterTextChanged(Editable s) {
		
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		
	}

}
