/*
 * Opens the user data edit screen when a logged-in user taps the profile header; MyFragment's
 * initHead attaches it only when a phone number is stored. Unlike jumpActivity, it adds no
 * new-task flag.
 */
package com.renravan.android.ui;

import android.content.Intent;
import android.view.View;

import com.renravan.android.LoginAndShare.UserDataEditActivity_;

final class UserDataEditClick
  implements View.OnClickListener
{
  final MyFragment host;

  UserDataEditClick(MyFragment paramMyFragment)
  {
    this.host = paramMyFragment;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent();
    localIntent.setClass(this.host.activity, UserDataEditActivity_.class);
    this.host.activity.startActivity(localIntent);
  }
}
