/*
 * Checks that Launcher.launch, which follows each activity started from the manifest's launcher,
 * ends on PPNativeHomeActivity under SPApplication, with its home_menu view inflated.
 */
package com.ralsavia.paperlitsp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ralsavia.android.filmtv.R;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theLauncherOpensTheHomeUnderTheApplication() throws Exception {
        Activity activity = Launcher.launch();
        assertTrue(RuntimeEnvironment.getApplication() instanceof SPApplication);
        assertTrue(activity instanceof PPNativeHomeActivity);
        assertNotNull(activity.findViewById(R.id.home_menu));
    }
}
