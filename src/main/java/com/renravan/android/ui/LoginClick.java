/*
 * Opens the login screen when the header is tapped while logged out; index 6 of MyFragment's
 * ActivityClass is LoginPhoneNumberActivity_.
 */
package com.renravan.android.ui;

import android.view.View;

final class LoginClick
  implements View.OnClickListener
{
  final MyFragment host;

  LoginClick(MyFragment paramMyFragment)
  {
    this.host = paramMyFragment;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.host.jumpActivity(6);
  }
}
