package com.ralsavia.paperlitsp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the app in Robolectric and prints what its screen shows. Not a test
 * (Surefire's default run leaves it out); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println(Launcher.describe(Launcher.launch()));
    }
}
