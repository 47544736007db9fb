/*
 * Keeps one process-wide list of activities in the order they were pushed. An activity that is
 * never popped stays referenced from this list.
 */
package demo.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the app's open screens: each pushes itself when created and pops itself when destroyed.
 */
public class ActivityStack {

    private static final ActivityStack instance = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getScreenManager() {
        return instance;
    }

    public void pushActivity(Activity activity) {
        activities.add(activity);
    }

    public void popActivity(Activity activity) {
        // remove(Object) drops only the first equal entry and ignores activities that were never
        // pushed.
        activities.remove(activity);
    }
}
