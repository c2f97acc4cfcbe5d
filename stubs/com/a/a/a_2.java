// Stand-in for the image helper the app's code names com.a.a.a (an xUtils-2 style BitmapUtils:
// new a(context).display(imageView, url)); it hands the work on to the served xUtils 3 image loader.
package com.a.a;

import android.content.Context;
import android.widget.ImageView;

import org.xutils.x;

public class a_2 {

    public a_2(Context context) {
    }

    public void display(ImageView imageView, String url) {
        x.image().bind(imageView, url);
    }
}
