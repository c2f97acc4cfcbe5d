/*
 * Builds the rows of MyMoreBaby's baby list from the activity's babies list plus one trailing row
 * with the add layout. Row 0 uses its own layout with a bold name, and each baby row wires its
 * delete button to a BabyItemDeleteClickListener carrying that row's position. The portrait shows
 * the cover file when it exists, otherwise a boy or girl placeholder chosen by sex. showBabyAge
 * fills the age text on any row that has one.
 */
package com.renravan.android.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.tool.AppUtils;

import java.io.File;

final class BabyListAdapter extends BaseAdapter {
    final MyMoreBaby activity;
    
    BabyListAdapter(MyMoreBaby activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        // One more than the number of babies, because the last position is the add row. For
        // example, 2 babies give 3 rows, and index 2 is the add row.
        return activity.babies.size() + 1;
    }

    @Override
    public final Object getItem(int position) {
        // The add row has no data behind it, so it yields null.
        return position < activity.babies.size() ? activity.babies.get(position) : null;
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, which BabyListItemClickListener only logs.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View vi = null;
        ImageView iv = null;
        String coverpath = null;
        long sex = 0L;
        // The add row leaves iv null, so the portrait code below is skipped for it.
        if (position == activity.babies.size()) {
            vi = activity.inflater.inflate(R.layout.morebabylayout_add, null);
        } else {
            // Row 0 gets the highlighted layout. MoreBabyHandler calls moveLiveBabyFirst before
            // each refresh it triggers, so the live baby lands here.
            if (position == 0) {
                vi = activity.inflater.inflate(R.layout.morebaby_item_live, null);
                iv = (ImageView) vi.findViewById(R.id.image);
                TextView tv = (TextView) vi.findViewById(R.id.text1);
                tv.setText(activity.babies.get(position).getName());
                tv.getPaint().setFakeBoldText(true);
                coverpath = activity.babies.get(position).getCover();
                sex = activity.babies.get(position).getSex();
                
                
                Button btn_delete = (Button) vi.findViewById(R.id.btn_morebaby_delete);
                // With a single baby the delete button is made invisible, so the last remaining
                // baby cannot be deleted from this row.
                if(activity.babies.size() == 1){
                    btn_delete.setVisibility(View.INVISIBLE);
                }
                btn_delete.setOnClickListener((new BabyItemDeleteClickListener(activity, position, activity.babies.get(position).getBagbyid() )));
                
            } else {
                vi = activity.inflater.inflate(R.layout.morebaby_item, null);
                iv = (ImageView) vi.findViewById(R.id.image);
                TextView tv = (TextView) vi.findViewById(R.id.text1);
                tv.setText(activity.babies.get(position).getName());
                coverpath = activity.babies.get(position).getCover();
                sex = activity.babies.get(position).getSex();
                Button btn_delete = (Button) vi.findViewById(R.id.btn_morebaby_delete);
                btn_delete.setOnClickListener((new BabyItemDeleteClickListener(activity, position, activity.babies.get(position).getBagbyid() )));
            }

        }
        if (iv != null) {
            // The cover file is used only when the path is non-empty and the file exists.
            // Otherwise sex 1 picks the boy image, and any other value, including the default 0,
            // picks the girl image.
            if (coverpath != null && !coverpath.equals("")) {
                File file = new File(coverpath);
                if (file.exists()) {
                    Bitmap bitmap = AppUtils.loadBitmap(activity.activity,
                            file.getPath());
                    // The loaded bitmap is cropped to a circle before being wrapped as a drawable.
                    Bitmap tempbitmap = AppUtils.toRoundBitmap(bitmap);
                    BitmapDrawable drawable = new BitmapDrawable(tempbitmap);
                    iv.setImageDrawable(drawable);
                } else if (sex == 1) {
                    iv.setImageResource(R.drawable.baby_portrait_boy);
                } else {
                    iv.setImageResource(R.drawable.baby_portrait_girl);
                }
               
            } else if (sex == 1) {
                iv.setImageResource(R.drawable.baby_portrait_boy);
            } else {
                iv.setImageResource(R.drawable.baby_portrait_girl);
            }
        }
        
        // findViewById returns null when the inflated layout has no text2, and then no age is
        // shown for that row.
        TextView tv1 = (TextView) vi.findViewById(R.id.text2);
        if (tv1 != null) {
            activity.showBabyAge(tv1, position);
        }
        return vi;
    }

}
