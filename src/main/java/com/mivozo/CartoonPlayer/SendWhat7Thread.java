/*
 * Posts a message with what 7 from a background thread to the activity's playerHandler, which
 * handles it on its own looper.
 */
package com.mivozo.CartoonPlayer;

import android.os.Message;

final class SendWhat7Thread extends Thread
{
	final Activity_Move activity;
	SendWhat7Thread(Activity_Move activity)
	{
		this.activity = activity;
	}
	@Override
	public final void run()
	{
		Message message = new Message();
		message.what = 7;
		activity.playerHandler.sendMessage(message);
	}
}
