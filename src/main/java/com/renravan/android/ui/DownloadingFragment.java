/*
 * Shows the list of unfinished downloads and keeps it in step with DownloadServer. onCreateView
 * loads the records, starts the service and binds to it, and DownloadConnection then builds one
 * row for each record. Click listeners and DownloadProgressReceiver post messages to handler, and
 * DownloadHandler contacts the service and updates the rows. Every helper keeps downloads and the
 * children of itemContainer as parallel lists.
 */
package com.renravan.android.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.renravan.android.server.DownloadBinder;
import com.renravan.android.server.DownloadServer;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.tool.AppUtils;

import java.text.DecimalFormat;
import java.util.List;

public final class DownloadingFragment extends Fragment
{
  Activity activity;
  private ServiceConnection connection = new DownloadConnection(this);
  /**
   * Filled from the binder when the service connects; null until then.
   */
  List downloadingIds = null;
  Handler handler = new DownloadHandler(this);
  LayoutInflater inflater;
  LinearLayout itemContainer;
  List downloads;
  ScrollView scrollView;
  DecimalFormat sizeFormat;
  String tag = "MusicDown_Waite";
  public final int whatError = 982736483;
  public final int whatFinished = 982736482;
  public final int whatProgress = 982736481;
  BroadcastReceiver progressReceiver = new DownloadProgressReceiver(this);
  DownloadBinder binder;
  /**
   * Receives a message when a download finishes; it is set from outside through setUiHandler, and
   * the finish case in DownloadHandler needs it to be set.
   */
  Handler uiHandler;

  public final void setUiHandler(Handler paramHandler)
  {
    this.uiHandler = paramHandler;
  }

  @Override
  public final void onAttach(Activity paramActivity)
  {
    super.onAttach(paramActivity);
    // Registered in onAttach and unregistered in onDetach.
    IntentFilter localIntentFilter = new IntentFilter();
    localIntentFilter.addAction(AppUtils.DOWNLOAD_UPDATA);
    paramActivity.registerReceiver(this.progressReceiver, localIntentFilter);
  }

  @Override
  public final void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    this.activity = getActivity();
    this.inflater = this.activity.getLayoutInflater();
    // ".0" keeps one decimal and forces no integer digit, which is why DownloadHandler pads values
    // below 1.
    this.sizeFormat = new DecimalFormat(".0");
  }

  @Override
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    if (this.scrollView == null)
    {
      this.scrollView = ((ScrollView)LayoutInflater.from(getActivity()).inflate(2130903060, null));
      this.itemContainer = ((LinearLayout)this.scrollView.findViewById(2131296388));
      // The records are loaded before binding, because DownloadConnection reads this list as soon
      // as the service connects.
      this.downloads = DaoManage.GetDao(this.activity).getDownloadLoacl(false);
      Intent localIntent = new Intent(this.activity, DownloadServer.class);
      localIntent.putExtra("", "");
      // The service is started as well as bound, so it keeps running after unbind. Flag 1 is
      // BIND_AUTO_CREATE.
      this.activity.startService(localIntent);
      this.activity.bindService(localIntent, this.connection, 1);
    }
    else
    {
      // A later call reuses the same tree, so it is detached from its old parent first, because
      // Android refuses to add a view that already has a parent.
      ViewGroup localViewGroup = (ViewGroup)this.scrollView.getParent();
      if (localViewGroup != null)
        localViewGroup.removeView(this.scrollView);
    }
    return this.scrollView;
  }

  @Override
  public final void onDestroyView()
  {
    super.onDestroyView();
  }

  @Override
  public final void onDetach()
  {
    this.activity.unregisterReceiver(this.progressReceiver);
    // scrollView is non-null only after onCreateView has run, which is also where the bind
    // happened.
    if (this.scrollView != null)
      this.activity.unbindService(this.connection);
    super.onDetach();
  }
}
