/*
 * Gives a TextView pressed feedback. On down it shows white text on the selected rounded shape,
 * and on up or cancel it shows grey5 text on the plain shape. Returning false leaves the event to
 * the view's own handling, such as its click listener.
 */
package com.renravan.android.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renravan.android.R;

final class TextTouchListener implements View.OnTouchListener {
  final MusicTableDetail tableDetail;

  TextTouchListener(MusicTableDetail tableDetail)
  {
    this.tableDetail = tableDetail;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent)
  {
    switch (motionEvent.getAction())
    {
    default:
      break;
    case MotionEvent.ACTION_DOWN:
      ((TextView)view).setTextColor(tableDetail.getResources().getColor(R.color.white));
      view.setBackgroundResource(R.drawable.shape_rounded_corder_selected);
      break;
    case MotionEvent.ACTION_CANCEL:
    case MotionEvent.ACTION_UP:
      ((TextView)view).setTextColor(tableDetail.getResources().getColor(R.color.grey5));
      view.setBackgroundResource(R.drawable.shape_rounded_corder);
    }
    return false;
  }
}
