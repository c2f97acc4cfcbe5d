package com.renravan.android.activity;

/**
 * BirthdayListener holding a ChoseMoonsEdit whose setBirthday ignores the timestamp it receives.
 */
final class EditProgressListener implements BirthdayListener
{

	EditProgressListener(ChoseMoonsEdit activity)
	{
		this.activity = activity;
	}

	public final void setBirthday(long timestamp)
	{
	}

	final ChoseMoonsEdit activity;
}
