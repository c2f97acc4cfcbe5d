// Stand-in for the AndroidAnnotations 3.x API interface org.androidannotations.api.view.OnViewChangedListener.
package org.androidannotations.api.view;

public interface OnViewChangedListener {

    void onViewChanged(HasViews hasViews);
}
