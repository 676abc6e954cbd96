// Stand-in for the Handmark Android-PullToRefresh library's ILoadingLayout.
package com.handmark.pulltorefresh.library;

/**
 * The texts of the pull indicator.
 */
public interface ILoadingLayout {

    /** Sets the "last updated" text shown under the pull label. */
    void setLastUpdatedLabel(CharSequence label);
}
