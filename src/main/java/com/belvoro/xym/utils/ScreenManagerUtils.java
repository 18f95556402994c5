package com.belvoro.xym.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The stack of open screens (BaseActivity pushes itself when created and leaves when destroyed).
 */
public class ScreenManagerUtils {

    private static ScreenManagerUtils instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static synchronized ScreenManagerUtils getInstance() {
        if (instance == null) {
            instance = new ScreenManagerUtils();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * The top screen, or null when none is open.
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * Takes the screen off the stack and finishes it.
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * Finishes every screen on the stack.
     */
    public void clearActivityStack() {
        while (!activityStack.isEmpty()) {
            removeActivity(activityStack.lastElement());
        }
    }

    /**
     * Finishes every screen except those of class cls.
     */
    public void saveOnlyActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.getClass().equals(cls)) {
                removeActivity(activity);
            }
        }
    }

    public List<Activity> getActivityStack() {
        return activityStack;
    }
}
