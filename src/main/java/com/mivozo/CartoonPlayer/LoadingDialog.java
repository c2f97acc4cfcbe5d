/*
 * A centred dialog using the loading layout, whose image background animation is started when the
 * window gains focus. createLoading builds a new dialog on each call and keeps it in the static
 * instance, so onWindowFocusChanged looks up and starts the image of the most recently created
 * dialog.
 */
package com.mivozo.CartoonPlayer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;

import com.renravan.android.app.R;

public final class LoadingDialog extends Dialog {

    private static LoadingDialog instance = null;
    private Context context = null;

    private LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
    }

    public static LoadingDialog createLoading(Context contextz) {
        instance = new LoadingDialog(contextz);
        instance.setContentView(R.layout.loading);
        instance.getWindow().getAttributes().gravity = Gravity.CENTER;
        return instance;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
    	if(LoadingDialog.instance != null){
			ImageView image = (ImageView)instance.findViewById(R.id.loadingImageView);
			// The background of loadingImageView must be an AnimationDrawable, or this cast
			// throws.
			AnimationDrawable animDrawable = (AnimationDrawable)image.getBackground();
			animDrawable.start();
    	}
    }
}
