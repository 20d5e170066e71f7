package com.zalvitro.vivi.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities in the order they were added (BaseActivity adds and removes itself),
 * and the single-instance screens that are relaunched when the user comes back to them.
 */
public class ActivityUtil {

    private static ActivityUtil instance;
    private final List<Activity> activities = new ArrayList<>();
    private final List<Activity> singleInstanceActivities = new ArrayList<>();

    public static synchronized ActivityUtil getInstance() {
        if (instance == null) {
            instance = new ActivityUtil();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The activity added last, or null when none is open.
     */
    public Activity getLastActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Finishes and forgets every open activity of that class.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * Leaves the app: finishes every open activity.
     */
    public void exitSystem() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
        singleInstanceActivities.clear();
    }

    public void addSingleInstanceActivity(Activity activity) {
        if (!singleInstanceActivities.contains(activity)) {
            singleInstanceActivities.add(activity);
        }
    }

    public void removeSingleInstanceActivity(Activity activity) {
        singleInstanceActivities.remove(activity);
    }

    public List<Activity> getSingleInstanceActivityArray() {
        return singleInstanceActivities;
    }
}
