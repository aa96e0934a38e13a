package com.ralsavia.paperlitsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.ralsavia.android.filmtv.R;
import com.ralsavia.paperlitsp.presentation.view.activity.SPSplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartsTheSplashUnderTheApplication() throws Exception {
        Activity activity = Launcher.launch();
        assertTrue(RuntimeEnvironment.getApplication() instanceof SPApplication);
        assertTrue(activity instanceof SPSplashScreenActivity);
        assertEquals("FilmTv", ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }
}
