package com.ralsavia.paperlitsp;

import android.app.Application;

/**
 * The app's Application: it sets up what the app shares before the launcher starts.
 */
public class SPApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
