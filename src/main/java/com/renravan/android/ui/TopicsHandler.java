/*
 * Receives PlanLoader's results for a ParentingTopicsView and renders them into the page's five
 * fixed rows. One message code shows a request-failure notice. The other carries a LoadResult
 * whose items fill the rows, mark articles already read with the read colours, and attach a
 * PlanItemClickListener to each row. A usable result title is pushed into the fragment header
 * through setTitle. Because it is created without a Looper argument, it runs on the thread that
 * constructed it.
 */
package com.renravan.android.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renravan.android.R;
import com.renravan.android.net.ArticleItem;
import com.renravan.android.net.LoadResult;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.tool.AlarmHelper;
import com.renravan.android.tool.ThemeColors;

final class TopicsHandler extends Handler {
  final ParentingTopicsView owner;

  TopicsHandler(ParentingTopicsView owner) {
    this.owner = owner;
  }

  @Override
  public final void handleMessage(Message msg) {
    // Any msg.what other than the two cases is ignored.
    switch (msg.what) {
    case 15398277:
      AlarmHelper.showRequestFailed(owner.activity);
      break;

    case 155398276:
      // The cast is outside the try, so msg.obj must be a LoadResult for this code.
      LoadResult articles = (LoadResult) msg.obj;

      try {
        // A null or empty item list shows the no-content notice and leaves the rows as they were.
        if (articles.items == null || articles.items.size() == 0) {
          AlarmHelper.showNoContent(owner.activity);
        } else {
          RelativeLayout layout0;
          RelativeLayout layout1;
          LinearLayout layout = (LinearLayout) owner.view.findViewById(R.id.plan_list);
          layout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
          // The literal text "null" is treated as a missing title, and the header then keeps its
          // previous title.
          if (articles.title != null && !articles.title.equals("") && !articles.title.equals("null")) {
            owner.fragment.setTitle(articles.title);
          }
          
          if (articles.items == null) {
            Toast.makeText(owner.activity,
                owner.activity.getResources().getString(R.string.networkisBusy), 1000)
                .show();
          } else {
            // The three arrays cover every loaded item, not only the five shown. All row listeners
            // share them, so the index i in a listener points into the full list.
            final long[] articleIds = new long[articles.items.size()];
            final String[] articleNames = new String[articles.items.size()];
            final int[] classIds = new int[articles.items.size()];
            
            for (int i = 0; i < articles.items.size(); i++) {
              articleNames[i] = ((ArticleItem) articles.items.get(i)).title;
              articleIds[i] = ((ArticleItem) articles.items.get(i)).id;
              classIds[i] = ((ArticleItem) articles.items.get(i)).boardId;
            }

            TextView title;
            TextView subtitle;
            
            // Rows are filled from items 0 to 4 in order. With fewer than five items, items.get
            // throws IndexOutOfBoundsException at the first missing one. The catch then shows the
            // no-content notice, and the rows already filled keep their new text and listeners.
            for (int i = 0; i < 5; i++) {
              switch (i) {// 标题
              case 0:
                layout0 = (RelativeLayout) layout.findViewById(R.id.row0);
                title = (TextView) layout0.findViewById(R.id.title);
                title.setText(((ArticleItem) articles.items.get(i)).title);
                subtitle = (TextView) layout0.findViewById(R.id.subtitle);
                subtitle.setText(((ArticleItem) articles.items.get(i)).summary);
                // The article id decides whether the row starts in the read colours.
                if (DaoManage.GetDao(owner.activity).checkReadWworks(
                    ((ArticleItem) articles.items.get(i)).id)) {
                  title.setTextColor(ThemeColors.readTitleColor);
                  subtitle.setTextColor(ThemeColors.readSubtitleColor);
                }

                // The listener gets the row's TextViews so it can recolour them on tap. It also
                // gets i, the row's position within the shared arrays.
                layout0.setOnClickListener(new PlanItemClickListener(
                  owner, title, subtitle, articleIds, articleNames, classIds, i));
                break;
              case 1:
                // Rows 1 to 4 repeat case 0, each with its own row id; layout1 is reused for each
                // of them.
                layout1 = (RelativeLayout) layout.findViewById(R.id.row1);
                title = (TextView) layout1.findViewById(R.id.title);
                title.setText(((ArticleItem) articles.items.get(i)).title);
                subtitle = (TextView) layout1.findViewById(R.id.subtitle);
                subtitle.setText(((ArticleItem) articles.items.get(i)).summary);
                if (DaoManage.GetDao(owner.activity).checkReadWworks(
                    ((ArticleItem) articles.items.get(i)).id)) {
                  title.setTextColor(ThemeColors.readTitleColor);
                  subtitle.setTextColor(ThemeColors.readSubtitleColor);
                }

                layout1.setOnClickListener(new PlanItemClickListener(
                  owner, title, subtitle, articleIds, articleNames, classIds, i));
                break;
              case 2:
                  layout1 = (RelativeLayout) layout.findViewById(R.id.row2);
                  title = (TextView) layout1.findViewById(R.id.title);
                  title.setText(((ArticleItem) articles.items.get(i)).title);
                  subtitle = (TextView) layout1.findViewById(R.id.subtitle);
                  subtitle.setText(((ArticleItem) articles.items.get(i)).summary);
                  if (DaoManage.GetDao(owner.activity).checkReadWworks(
                      ((ArticleItem) articles.items.get(i)).id)) {
                    title.setTextColor(ThemeColors.readTitleColor);
                    subtitle.setTextColor(ThemeColors.readSubtitleColor);
                  }

                  layout1.setOnClickListener(new PlanItemClickListener(
                    owner, title, subtitle, articleIds, articleNames, classIds, i));
                  break;
              case 3:
                layout1 = (RelativeLayout) layout.findViewById(R.id.row3);
                title = (TextView) layout1.findViewById(R.id.title);
                title.setText(((ArticleItem) articles.items.get(i)).title);
                subtitle = (TextView) layout1.findViewById(R.id.subtitle);
                subtitle.setText(((ArticleItem) articles.items.get(i)).summary);
                if (DaoManage.GetDao(owner.activity).checkReadWworks(
                    ((ArticleItem) articles.items.get(i)).id)) {
                  title.setTextColor(ThemeColors.readTitleColor);
                  subtitle.setTextColor(ThemeColors.readSubtitleColor);
                }

                layout1.setOnClickListener(new PlanItemClickListener(
                  owner, title, subtitle, articleIds, articleNames, classIds, i));
                break;
              case 4:
                layout1 = (RelativeLayout) layout.findViewById(R.id.row4);
                title = (TextView) layout1.findViewById(R.id.title);
                title.setText(((ArticleItem) articles.items.get(i)).title);
                subtitle = (TextView) layout1.findViewById(R.id.subtitle);
                subtitle.setText(((ArticleItem) articles.items.get(i)).summary);
                if (DaoManage.GetDao(owner.activity).checkReadWworks(
                    ((ArticleItem) articles.items.get(i)).id)) {
                  title.setTextColor(ThemeColors.readTitleColor);
                  subtitle.setTextColor(ThemeColors.readSubtitleColor);
                }
                
                layout1.setOnClickListener(new PlanItemClickListener(
                  owner, title, subtitle, articleIds, articleNames, classIds, i));
                break;
              }
            }
          }
        }
      } catch (Exception e) {
        // Any exception while filling, such as a missing row view or too few items, ends in the
        // no-content notice.
        e.printStackTrace();
        AlarmHelper.showNoContent(owner.activity);
      }
      break;
    }
  }
}
