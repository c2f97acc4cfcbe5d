// Stand-in for Android-PullToRefresh's refresh listener (named f in the app's code): a(state) is
// called when the user pulls past an end; state 1 is a pull from the start, 2 from the end.
package com.handmark.pulltorefresh.library;

public interface f {

    void a(int state);
}
