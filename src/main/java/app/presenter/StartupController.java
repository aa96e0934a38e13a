/*
 * Coordinates startup. loadConfig registers a listener on the shared ConfigLoader, starts loading,
 * and then broadcasts "SPApplication.configurationLoaded". When the configuration loads and the
 * platform flag is off, the account is refreshed if SSO, social login or billing is enabled. On a
 * configuration update the archive updater runs once per activity class, guarded by a preferences
 * flag. restartIfReady relaunches the splash screen only after markReady and with the network
 * available, clearing the ready flag again.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.paperlitsp.presentation.view.activity.SPSplashScreenActivity;
import com.ralsavia.reader.util.HttpHelper;

import archive.ArchiveUpdater;
import app.config.AppConfiguration;
import loader.ConfigListener;
import loader.ConfigLoader;
import navigation.Navigator;

public class StartupController implements Presenter {
    /**
     * False at construction and after each restart; only markReady sets it.
     */
    private boolean ready;
    private Context context;
    private ConfigLoader configLoader;
    private AppConfiguration settings;
    private Navigator navigator;

    public StartupController(Context context, AppConfiguration settings, Navigator navigator) {
        this.configLoader = ConfigLoader.getInstance();
        this.context = context;
        this.settings = settings;
        this.navigator = navigator;
        reset();
    }

    private boolean hasSession() {
        return settings.isSsoEnabled() || settings.isSocialLoginEnabled() || settings.isBillingEnabled();
    }

    /**
     * Returns true until markArchiveUpdated has stored the flag for this activity.
     */
    private boolean needsArchiveUpdate(Activity activity) {
        // getPreferences uses a file specific to the activity, so the
        // flag is kept per activity class.
        return !activity.getPreferences(Context.MODE_PRIVATE)
                .getBoolean("ARCHIVED_ISSUES_UPDATED", false);
    }

    private void reset() {
        this.ready = false;
    }

    /**
     * ready is cleared before the splash launch, so a second restart needs another markReady.
     * NEW_TASK allows launching from a non-activity context; an activity context is also finished.
     */
    private void restartSplash(Context ctx) {
        reset();
        Intent intent = new Intent(ctx, SPSplashScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ctx.startActivity(intent);
        if (ctx instanceof Activity) {
            ((Activity) ctx).finish();
        }
    }

    /**
     * The updater runs before the flag is written; the flag is saved with apply, so the write
     * completes asynchronously.
     */
    private void markArchiveUpdated(Activity activity) {
        new ArchiveUpdater().update();
        SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("ARCHIVED_ISSUES_UPDATED", true);
        editor.apply();
    }

    public void markReady() {
        this.ready = true;
    }

    public void loadConfig(Activity activity) {
        this.configLoader.setListener(this.context, new ConfigListener() {
            @Override
            public void onConfigLoaded(String config) {
                // With the platform flag on, both callbacks return without doing anything.
                if (settings.isPlatformEnabled()) {
                    return;
                }
                if (hasSession()) {
                    navigator.refreshAccount();
                }
            }

            @Override
            public void onConfigUpdated(String config) {
                if (settings.isPlatformEnabled()) {
                    return;
                }
                if (needsArchiveUpdate(activity)) {
                    markArchiveUpdated(activity);
                }
            }
        });
        // The broadcast is sent once load() returns, regardless of whether either listener
        // callback has fired yet.
        this.configLoader.load(activity.getApplicationContext());

        LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(this.context);
        final Intent intent = new Intent("SPApplication.configurationLoaded");
        broadcaster.sendBroadcast(intent);
    }

    @Override
    public void restartIfReady(Context ctx) {
        // Both conditions are required; when either fails the call does nothing and ready keeps
        // its value.
        if (!this.ready || !new HttpHelper().isNetworkAvailable(ctx)) {
            return;
        }
        restartSplash(ctx);
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
    }
}
