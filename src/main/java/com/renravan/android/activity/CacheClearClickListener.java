/*
 * On click, deletes the img folder under the app cache directory and clears the read-article
 * records through the database helper. It then shows a "cache cleared" toast.
 */
package com.renravan.android.activity;

import android.view.View;
import android.widget.Toast;

import com.renravan.android.sql.DaoManage;
import com.renravan.android.tool.AppUtils;

import java.io.File;

final class CacheClearClickListener implements View.OnClickListener {
  final MySetting setting;
  
  CacheClearClickListener(MySetting owner) {
    setting = owner;
  }
  
  @Override
  public final void onClick(View view) {
    AppUtils.deleteFile(new File(this.setting.activity.getCacheDir().toString() + "/img"));
    DaoManage.GetDao(this.setting.activity).deleteHaveRead();
    Toast.makeText(this.setting.getApplicationContext(), "缓存清理成功", 1000).show();
  }
}
