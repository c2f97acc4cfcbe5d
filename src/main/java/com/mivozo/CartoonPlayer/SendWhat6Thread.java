/*
 * Posts a message with what 6 from a background thread to the activity's playerHandler, which
 * handles it on its own looper.
 */
package com.mivozo.CartoonPlayer;

import android.os.Message;

final class SendWhat6Thread extends Thread
{
	final Activity_Move activity;
	SendWhat6Thread(Activity_Move activity)
	{
		this.activity = activity;
	}
	@Override
	public final void run()
	{
		Message message = new Message();
		message.what = 6;
		activity.playerHandler.sendMessage(message);
	}
}
