/*
 * Keeps a process-wide static list of live activities so they can be found by type or all finished
 * at once. BaseCompatActivity adds each screen in onCreate and removes it in onDestroy. The list
 * has no locking.
 */
package com.torviza.carpooltravel.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.util.Logger;

public class ActivityCollector {

    private static final String TAG = "ActivityCollector";

    /**
     * Holds strong references, so an activity stays reachable here until removeActivity runs for
     * it.
     */
    private static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity){
        activities.add(activity);
        Logger.info(TAG,"--addActivity");
    }

    /**
     * Finishes every tracked activity and then kills the current process, so no code after this
     * call should be relied on to run.
     */
    public static void finishAllAndExit(){
        finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void finishAll(){
        // Activities that are already finishing are skipped, so finish is not requested twice; the
        // list is cleared afterwards either way.
        for (Activity activity:activities){
            if (!activity.isFinishing()){
                activity.finish();
                Logger.info(TAG,"--finishAll");
            }
        }
        activities.clear();
    }

    /**
     * Returns the first tracked activity that is an instance of the class, subclasses included, or
     * null when none matches.
     */
    public static Activity findActivity(Class<?> activityClass) {
        for (int i=0;i<activities.size();i++){
            if (activityClass.isInstance(activities.get(i))){
                return activities.get(i);
            }
        }
        return null;
    }

    public static void removeActivity(Activity activity){
        activities.remove(activity);
        Logger.info(TAG,"--removeActivity");
    }
}
