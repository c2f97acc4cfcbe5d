/*
 * Applies messages to the activity on this handler's looper thread: what 1 shows the String in
 * msg.obj in percentView, and what 2 opens dialog 19.
 */
package com.mivozo.CartoonPlayer;

import android.os.Handler;
import android.os.Message;

final class CartoonMessageHandler extends Handler {
	final CartoonView view;
	CartoonMessageHandler(CartoonView cartoonView) {
		this.view = cartoonView;
	}

	@Override
	public final void handleMessage(Message msg) {
			if(msg.what==1){			
				String s = (String)msg.obj;
				CartoonView.activity.percentView.setText(s);
			}
			if(msg.what==2){							
				CartoonView.activity.showDialog(19);
			}
	}
}
