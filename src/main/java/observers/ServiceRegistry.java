/*
 * Forwards four of the application's activity lifecycle callbacks to an analytics hub: register
 * adds one listener to the application, and that listener calls the hub when each activity is
 * created, resumed, paused and stopped, while start, state saving and destroy are ignored. The one
 * shared instance keeps no state of its own; the hub lives only inside the listener.
 */
package observers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.analytics2.AnalyticsHub;

/**
 * Registers an analytics hub with the application, so the hub hears when each activity is created, resumed, paused
 * and stopped.
 */
public class ServiceRegistry {

    private static final ServiceRegistry INSTANCE = new ServiceRegistry();

    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Each call adds another listener, so registering the same hub twice makes it hear every event
     * twice.
     */
    public void register(Application application, AnalyticsHub hub) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                hub.activityCreated(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                hub.activityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                hub.activityPaused(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                hub.activityStopped(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
