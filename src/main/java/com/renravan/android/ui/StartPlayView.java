/*
 * Holds the context, view and ResourceItem for one playback request. start sends a
 * ContentDetailRequest for the item along with this object's handler. StartPlayHandler, which
 * reads this object's context and item, acts on the message that comes back.
 */
package com.renravan.android.ui;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.renravan.android.request.ContentDetailRequest;
import com.renravan.android.request.ResourceItem;

public final class StartPlayView {
    public Handler handler = new StartPlayHandler(this);
    Context context;
    View view;
    ResourceItem item;
    String tag = "StartPalyView";
    
   public StartPlayView(Context ctx,View v,ResourceItem ri)
   {
	   context = ctx;
	   view = v;	   
	   item = ri;
   }
    public void start()
    {
		ContentDetailRequest detailrequest = new ContentDetailRequest(context,handler, item);
		detailrequest.start();
		return;
    }
    
}
