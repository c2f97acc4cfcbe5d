/*
 * Opens the BabyPlanActivity_S_ article screen for a tapped row of the classify list and greys
 * that row's title. It passes the owner's id and name arrays, category, paging position, month,
 * day and title, so the next screen receives the same list context.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.tool.Logger;

final class ClassifyListItemClickListener implements AdapterView.OnItemClickListener {
    final BaMa_Classify_S owner;

    ClassifyListItemClickListener(BaMa_Classify_S classify) {
        super();
        this.owner = classify;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Logger.log(owner.TAG, "position = " + position + "  " + owner.listView.getChildCount());
        // A click on the list's footer opens nothing.
        if (position < owner.listView.getCount() - owner.listView.getFooterViewsCount()) {
            TextView titleView = (TextView) view.findViewById(R.id.verticalitem_title_text1);
            titleView.setTextColor(Color.rgb(175, 175, 175));
            Intent intent = new Intent();
            intent.setClass(owner, BabyPlanActivity_S_.class);
            intent.putExtra("arrayid", owner.ids);
            intent.putExtra("arrayname", owner.names);
            // index is shifted by the header count so it points into the item arrays; with one
            // header, list position 3 becomes index 2.
            intent.putExtra("index", position - owner.listView.getHeaderViewsCount());
            intent.putExtra("classid", owner.categoryId);
            // pageindex is the number of pages loaded so far, because the handler increments
            // pageNo after each page.
            intent.putExtra("pageindex", owner.pageNo);
            intent.putExtra("moth", owner.month);
            intent.putExtra("day", owner.day);
            intent.putExtra("titalname", owner.titleName);
            owner.startActivity(intent);
        }
    }
}
