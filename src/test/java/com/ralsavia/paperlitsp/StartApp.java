package com.ralsavia.paperlitsp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import backend.Backend;

/**
 * The README's start command: starts the backend stand-in on the port the app's settings name, with the sample data
 * of stubs/backend-data, then the app in Robolectric, and prints what its screen shows. Not a test (Surefire's
 * default run leaves it out); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Rule
    public final Backend backend = new Backend(new File("stubs/backend-data"), 8765);

    @Test
    public void start() throws Exception {
        android.app.Activity shown = Launcher.launch();
        // The home loads its newsstand on the worker and in coroutines: let that work settle before printing.
        for (int i = 0; i < 20; i++) {
            app.Work.finish(((SPApplication) shown.getApplication()).getWorker());
            Thread.sleep(100);
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        System.out.println(Launcher.describe(shown));
    }
}
