package com.ralsavia.paperlitsp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsavia.billing.services.BillingSPService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as a device does: the manifest's launcher activity, under the manifest's Application, then each
 * activity that the one before started. Shared by the start command (StartApp) and the tests.
 */
public final class Launcher {

    private Launcher() {
    }

    /** Launches the manifest's launcher and follows the activities it starts; returns the one in front. */
    public static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        bindServices();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    /** The home screen, built directly with its services bound. */
    public static com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity home() {
        bindServices();
        return Robolectric.buildActivity(com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity.class).setup().get();
    }

    /** Binding to the billing service gives its binder, as on a device, where binding creates the service. */
    public static void bindServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent billing = new Intent(app, BillingSPService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(billing, billing.getComponent(),
                Robolectric.buildService(BillingSPService.class).create().get().onBind(billing));
    }

    /** The visible views of the activity's window, one a line, indented by depth, with their ids and texts. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getName()).append('\n');
        describe(activity.getWindow().getDecorView(), 1, out);
        return out.toString();
    }

    private static void describe(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
