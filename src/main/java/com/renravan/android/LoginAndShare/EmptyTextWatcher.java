/*
 * A TextWatcher whose three callbacks all do nothing; it only holds the register activity and the
 * integer tag given at construction, and none of its own methods read them.
 */
package com.renravan.android.LoginAndShare;

import android.text.Editable;
import android.text.TextWatcher;

public final class EmptyTextWatcher implements TextWatcher {

	final LoginRegisterActivity activity;

	int tag=0;
	public EmptyTextWatcher(LoginRegisterActivity activity,int tag) {
		this.activity = activity;
		this.tag = tag;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

}
