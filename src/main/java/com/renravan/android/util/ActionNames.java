package com.renravan.android.util;

import com.renravan.android.ui.TopMenu;

/**
 * Message codes that the title bar sends to a screen's handler.
 */
public final class ActionNames {
	/** The title bar's back-type buttons (BackMessageClickListener). */
	public static final int UI_GO_BACK = TopMenu.BACK;
}
