/*
 * Keeps one static reference to the resumed activity, updated by lifecycle callbacks that follow()
 * registers on the application; getCurrentActivity() reads it, so follow() must run first or the
 * getter returns only null.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * The app-wide context as the purchase receiver uses it: the activity last in front, followed from the app's start
 * until it is destroyed.
 */
public final class AppContext {

    private static FragmentActivity currentActivity;

    private AppContext() {
    }

    /**
     * Null before any activity has resumed, after the held one is destroyed, or while the resumed
     * activity is not a FragmentActivity.
     */
    public static FragmentActivity getCurrentActivity() {
        return currentActivity;
    }

    public static void follow(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Any resume replaces the reference, so a plain Activity in front clears it rather
                // than leaving an older one held.
                currentActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Compares identity so that destroying an activity behind, e.g. A after B resumed,
                // leaves B held.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
