/*
 * Shows a fixed menu of four rows above an expandable list of play history. onAttach registers a
 * receiver on the activity for the seekbar action, and onDetach removes it. HomeReceiver forwards
 * collect changes to the list presenter, and HomeHandler refits the list height. Each menu row
 * carries its index as a tag, which HomeItemClickListener maps to an activity to open.
 */
package com.renravan.android.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.activity.MusicTableListPresenter;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.util.DisplayUtil;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;

import java.util.List;

/**
 * Implements DialogInterface.OnClickListener with an empty onClick, so any dialog button wired to
 * it does nothing.
 */
public final class HomeFragment extends Fragment implements DialogInterface.OnClickListener {
    View rootView;
    Activity activity;
    public ActionSlideExpandableListView listView;
    String tag = "TingTing_WoDe";
    /**
     * Null until onCreateView builds it. HomeReceiver checks for null because the receiver is
     * registered in onAttach, before the view exists.
     */
    MusicTableListPresenter adapter = null;
    Handler handler = new HomeHandler(this);
    BroadcastReceiver receiver = new HomeReceiver(this);

    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    /**
     * The receiver is registered on the host activity here and unregistered in onDetach.
     */
    public final void onAttach(Activity activity1) {
        super.onAttach(activity1);
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction(MediaMP3Server.seekbarAction);
        activity1.registerReceiver(receiver, intentfilter);
    }

    public final void onClick(DialogInterface dialoginterface, int j) {
    }

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        activity = getActivity();
    }

    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        if (rootView == null) {
            // Built once and reused; later calls only detach it from its previous parent, since a
            // view can have just one parent.
            rootView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_my, null);
            listView = (ActionSlideExpandableListView)rootView.findViewById(R.id.my_listView);
            LinearLayout linearlayout = (LinearLayout)rootView.findViewById(R.id.ll_my_layout_menu_hd);
            // Shared by all four rows: full width (-1) and 52 dp high, converted to pixels for the
            // current screen density.
            android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(-1, DisplayUtil.dpToPx(activity.getResources(), 52F));
            // Rows 0 to 2 get their own text and icon, and row 3 takes the default branch.
            for (int i = 0; i < 4; i++) {
                RelativeLayout relativelayout = (RelativeLayout)LayoutInflater.from(getActivity()).inflate(R.layout.music_list_menu_item, null);
                ImageView imageview = (ImageView)relativelayout.findViewById(2131296376);
                TextView textview = (TextView)relativelayout.findViewById(R.id.txt_app_menu_item);
                relativelayout.findViewById(R.id.view_h_line);
                switch (i) {
                case 0:
                    textview.setText(0x7f0600c2);
                    imageview.setImageResource(R.drawable.my_lickmusic_lickmuxic_05);
                    break;

                case 1:
                    textview.setText(0x7f0600c3);
                    imageview.setImageResource(R.drawable.my_music_05);
                    break;

                case 2:
                    textview.setText(0x7f0600c4);
                    imageview.setImageResource(R.drawable.my_download_05);
                    break;

                default:
                    textview.setText(0x7f0600c5);
                    imageview.setImageResource(R.drawable.wodedica_bender_05);
                    break;
                }
                relativelayout.setOnClickListener(new HomeItemClickListener(this));
                // The tag, 0 to 3, is how HomeItemClickListener picks the activity to open.
                relativelayout.setTag(Integer.valueOf(i));
                linearlayout.addView(relativelayout, layoutparams);
            }

            linearlayout.setFocusable(true);
            linearlayout.requestFocus();
            linearlayout.setFocusableInTouchMode(true);
            // History from the DAO feeds the presenter, which binds it to the list.
            List history = DaoManage.GetDao(activity).getHistory();
            history.size();
            adapter = new MusicTableListPresenter(activity, listView, history);
            adapter.bindList();
            // Fits the list height to its rows; HomeHandler repeats this when it receives code
            // 1314.
            AppUtils.fitListViewHeight(listView);
        } else {
            ViewGroup viewgroup1 = (ViewGroup)rootView.getParent();
            if (viewgroup1 != null)
                viewgroup1.removeView(rootView);
        }
        return rootView;
    }

    public final void onDestroyView() {
        super.onDestroyView();
    }

    public final void onDetach() {
        // Unregisters before super.onDetach, while getActivity still returns the activity the
        // receiver was registered on.
        getActivity().unregisterReceiver(receiver);
        super.onDetach();
    }
}
