/*
 * Starts an APK update check when its view is clicked. It passes the installed version code and
 * the settings screen's handler, so the checker can report back to that screen.
 */
package com.renravan.android.activity;

import android.view.View;

import com.renravan.android.net.ApkUpdater;
import com.renravan.android.tool.AppUtils;

final class ApkUpdateClickListener implements View.OnClickListener {
  final MySetting setting;
  
  ApkUpdateClickListener(MySetting owner) {
    setting = owner;
  }
  
  @Override
  public final void onClick(View view) {
    int versionCode = AppUtils.getVersion(this.setting.getApplicationContext());
    new ApkUpdater(this.setting.getApplicationContext(), this.setting.handler, "apk", versionCode).checkUpdate();
  }
}
