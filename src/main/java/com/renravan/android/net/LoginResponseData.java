package com.renravan.android.net;

public final class LoginResponseData {
	public PageState pageState = new PageState(this);
	public ListState listState = new ListState(this);
	public Detail detail = new Detail(this);

}
