/*
 * Keeps one process-wide list of activities in the order they were pushed, so that finishAll can
 * close them all at once. Entries leave the list only through remove; finishAll finishes them but
 * does not clear the list.
 */
package app.common;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Activity栈
 */
public class ActivityStack {
    /**
     * Duplicates are allowed, and remove drops only the first equal entry, as
     * LinkedList.remove(Object) does.
     */
    private List<Activity> activities;
    private static ActivityStack activityStack;

    private ActivityStack() {
        activities = new LinkedList<Activity>();
    }

    public static ActivityStack getInstance() {
        if (activityStack == null) activityStack = new ActivityStack();
        return activityStack;
    }

    /**
     * 添加activity到堆栈
     */
    public void push(Activity activity) {
        activities.add(activity);
    }

    /**
     * 移除指定的activity
     */
    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 结束所有activity
     */
    public void finishAll() {

        // An exception from one finish() ends the loop, so the activities after it are left open.
        try {
            for (Activity activity : activities) {
                if (activity != null) activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
