/*
 * Builds the profile tab: a header that shows the stored user, and a column of menu rows that each
 * open a screen. onCreate reads the user's phone, icon and name from UserPreferences; onCreateView
 * inflates the tree once and wires the rows to onClick; initHead draws the header and picks its
 * click target. onResume reloads the preferences and redraws the header. onClick maps view ids to
 * positions in ActivityClass, and jumpActivity starts the chosen class.
 */
package com.renravan.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renravan.android.LoginAndShare.LoginPhoneNumberActivity_;
import com.renravan.android.LoginAndShare.UserPreferences;
import com.renravan.android.activity.MyAbout_;
import com.renravan.android.activity.MyArticleCollection_;
import com.renravan.android.activity.MyFeedback_;
import com.renravan.android.activity.MyInvitation_;
import com.renravan.android.activity.MyMoreBaby_;
import com.renravan.android.activity.MySetting_;
import com.renravan.android.listener.IndexListener;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.BabyAgeUtil;
import com.renravan.android.tool.Logger;

import java.io.File;

public class MyFragment extends Fragment
  implements View.OnClickListener, IndexListener
{
  /**
   * Position matters, because jumpActivity indexes this array: 0 is MyMoreBaby_ and 6 is
   * LoginPhoneNumberActivity_.
   */
  Class[] ActivityClass = { MyMoreBaby_.class, MyArticleCollection_.class, MyInvitation_.class, MySetting_.class, MyFeedback_.class, MyAbout_.class, LoginPhoneNumberActivity_.class };
  Activity activity;
  int[] deviceInfo;
  long deviceid = -1L;
  RelativeLayout header;
  LinearLayout layout;
  View root = null;
  String tag = "MyFargment";
  String userIcon;
  String userName;
  String userTel;

  private void initHead()
  {
    ImageView localImageView = (ImageView)this.header.findViewById(2131296466);
    TextView localTextView = (TextView)this.header.findViewById(2131296467);
    localTextView.getPaint().setFakeBoldText(true);
    // A non-empty phone number counts as logged in. Otherwise the header reads "not logged in",
    // shows the default image and leads to login.
    if ((this.userTel != null) && (!this.userTel.equals("")))
    {
      localTextView.setText(this.userName);
      String str1 = this.userIcon;
      // The literal "null" is treated like a missing icon and falls back to the default image.
      if ((str1 != null) && (!str1.equals("")) && (!str1.equals("null")))
      {
        // Only the last path segment is kept as the file name. For example, "avatars/u1.png"
        // becomes "u1.png", and a value without a slash is used as it is.
        String[] arrayOfString = str1.split("/");
        if (arrayOfString.length > 1)
          str1 = arrayOfString[(-1 + arrayOfString.length)];
        File localFile = new File(AppUtils.imageDir + str1);
        Logger.log(this.tag, "tempFile.exists() = " + localFile.exists());
        // A cached copy in AppUtils.imageDir is preferred and drawn rounded; otherwise the image
        // is fetched from the remote host under the same name.
        if (localFile.exists())
        {
          Bitmap localBitmap = AppUtils.loadBitmap(this.activity, localFile.getPath());
          localImageView.setImageDrawable(new BitmapDrawable(AppUtils.toRoundBitmap(localBitmap)));
        }
        else
        {
          AppUtils.loadImage(this.activity, localImageView, "http://img.example/" + str1);
        }
      }
      else
      {
        localImageView.setImageResource(2130837826);
      }
      // When logged in, a tap on the header opens the profile edit screen instead of login.
      this.header.setOnClickListener(new UserDataEditClick(this));
    }
    else
    {
      localTextView.setText("未登录");
      localImageView.setImageResource(2130837826);
      this.header.setOnClickListener(new LoginClick(this));
    }
  }

  public final void jumpActivity(int paramInt)
  {
    // Negative indices only log, and onClick passes -1 for unknown ids. Callers must otherwise
    // pass 0 to 6, the range of the array.
    if (paramInt < 0)
    {
      Logger.log(this.tag, "BAMA CLASS GETID ERROR");
    }
    else
    {
      Intent localIntent = new Intent();
      localIntent.setClass(this.activity, this.ActivityClass[paramInt]);
      // 268435456 is FLAG_ACTIVITY_NEW_TASK.
      localIntent.addFlags(268435456);
      this.activity.startActivity(localIntent);
    }
  }

  @Override
  public final void onMonthChanged(int paramInt1, int paramInt2)
  {
  }

  @Override
  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    default:
      jumpActivity(-1);
      return;
    case 2131296446:
      jumpActivity(0);
      return;
    case 2131296447:
      jumpActivity(1);
      return;
    // This row shows "under development" instead of opening a screen.
    case 2131296448:
      Toast.makeText(getActivity(), "开发中", 1000).show();
      return;
    case 2131296449:
      jumpActivity(3);
      return;
    case 2131296450:
      jumpActivity(4);
      return;
    // The last id falls out of the switch and opens index 5, MyAbout_.
    case 2131296451:
    }
    jumpActivity(5);
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    this.activity = getActivity();
    this.deviceInfo = BabyAgeUtil.loadBabyAgeFromActivity(this.activity);
    this.deviceid = BabyAgeUtil.babyId;
    Logger.log(this.tag, "md[0] = " + this.deviceInfo[0]);
    // loadPrefs runs before the fields are read, so they hold the stored values.
    UserPreferences.getInstance(this.activity).loadPrefs();
    this.userTel = UserPreferences.getInstance(this.activity).tel;
    this.userIcon = UserPreferences.getInstance(this.activity).icon;
    this.userName = UserPreferences.getInstance(this.activity).name;
  }

  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // The view tree is built once and then reused, like in DownloadingFragment.
    if (this.root == null)
    {
      this.root = LayoutInflater.from(this.activity).inflate(2130903168, null);
      this.layout = ((LinearLayout)this.root.findViewById(2131296674));
      this.header = ((RelativeLayout)this.layout.findViewById(2131296436));
      initHead();
      // The first child is the header; the rest are menu rows
      for (int i = 1; i < this.layout.getChildCount(); i++)
        ((RelativeLayout)this.layout.getChildAt(i)).setOnClickListener(this);
    }
    else
    {
      // Reuse needs the old parent removed first, because a view can have only one parent.
      ViewGroup localViewGroup = (ViewGroup)this.root.getParent();
      if (localViewGroup != null)
        localViewGroup.removeView(this.root);
    }
    return this.root;
  }

  @Override
  public void onResume()
  {
    super.onResume();
    UserPreferences.getInstance(this.activity).loadPrefs();
    String str1 = UserPreferences.getInstance(this.activity).tel;
    String str2 = UserPreferences.getInstance(this.activity).icon;
    String str3 = UserPreferences.getInstance(this.activity).name;
    Logger.log(this.tag, this.userTel + "  " + str1 + "  " + this.userIcon + "  " + str2 + "  " + this.userName + "  " + str3);
    // The header is redrawn only once root exists, because initHead needs the header from
    // onCreateView. The new values are stored first because initHead reads the fields.
    if ((this.root != null) && ((this.userTel != str1) || (this.userIcon != str2) || (this.userName != str3)))
    {
      this.userTel = str1;
      this.userIcon = str2;
      this.userName = str3;
      initHead();
    }
  }
}
