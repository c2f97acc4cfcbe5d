/*
 * Static display settings shared by the whole process: a grey Paint with text size 16, an enabled
 * flag, an option key and a font size picked by mode.
 */
package com.mivozo.CartoonPlayer;

import android.graphics.Paint;

public final class DisplayConfig {
    public static boolean enabled = false;
    public static String optionDataKey = "optiondata4";
    public static int fontSize = 32;
    public static int mode = 0;
    public static Paint paint;

    static {
        paint = new Paint();
        paint.setARGB(255, 100, 100, 100);
        paint.setTextSize(16.0F);
        paint.setTextSize(16.0F);
    }

    public static void setMode(int newMode) {
        mode = newMode;

        // Mode 0 sets fontSize 18 and mode 1 sets 32; any other value is still stored in mode but
        // leaves fontSize unchanged.
        switch (newMode) {
            case 0:
                fontSize = 18;
                break;
            case 1:
                fontSize = 32;
                break;
        }
    }
}
