/*
 * TextWatcher that holds a LoginChangePassActivity and a position index; all three callbacks have
 * empty bodies, so text changes in the watched field trigger nothing here.
 */
package com.renravan.android.LoginAndShare;

import android.text.Editable;
import android.text.TextWatcher;

public final class ChangePassTextWatcher implements TextWatcher {
    int position = 0;
	final LoginChangePassActivity activity;
    
    public ChangePassTextWatcher(LoginChangePassActivity aActivity, int pos) {
    	 this.activity = aActivity;
         position=0;
         position = pos;
    }
    
	@Override
	public final void afterTextChanged(Editable e) {

	}

	@Override
	public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
		
	}

	@Override
	public final void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

	}

}
