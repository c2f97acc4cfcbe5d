// Stand-in for the AndroidAnnotations 3.x API interface org.androidannotations.api.view.HasViews,
// declared with the generic findViewById that Activity and View have on API 26+.
package org.androidannotations.api.view;

import android.view.View;

public interface HasViews {

    <T extends View> T findViewById(int id);
}
