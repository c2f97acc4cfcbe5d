/*
 * Resets the guide flags by writing six "false" entries under the helpp key of the setting
 * preferences. It commits synchronously and then shows a "guide reset" toast.
 */
package com.renravan.android.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

final class ResetGuideClickListener implements View.OnClickListener {
  final MySetting setting;
  
  ResetGuideClickListener(MySetting owner) {
    setting = owner;
  }
  
  @Override
  public final void onClick(View view) {
    SharedPreferences.Editor editor = this.setting.activity.getSharedPreferences("setting", 0).edit();
    editor.putString("helpp", "false,false,false,false,false,false");
    editor.commit();
    Toast.makeText(this.setting.activity, "重置引导完成", 1000).show();
  }
}
