package app.advertising;

import android.app.Activity;

import core.AppContext;

import remoteconfig.RemoteConfig;

import service.InterstitialHost;

/**
 * Entry points of the advertising service.
 */
public interface AdListener {

    /**
     * Initializes the ad service.
     * @param appContext the Activity's context used to get access to application preferences and methods.
     * @param activity the current UI context.
     * @param remoteConfig the access to the remote settings.
     */
    void initialize(AppContext appContext, Activity activity, RemoteConfig remoteConfig);

    /**
     * Shows the banner in the given activity.
     * @param activity the current UI context.
     */
    void showBanner(Activity activity);

    /**
     * Shows or dismisses the interstitial.
     * @param dispatcher the host that shows or dismisses the interstitial.
     */
    void showInterstitial(InterstitialHost dispatcher);

    /**
     * Updates the current activity and runs a pending load.
     * @param activity the current UI context.
     */
    void resume(Activity activity);

    /**
     * Reports whether or not the ad service is running.
     * @return true if running, false otherwise.
     */
    boolean isEnabled();
}
