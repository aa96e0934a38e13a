package app.advertising;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bridge.BridgeHost;

import com.ralsavia.reader.util.StreamUtils;
import com.ralsavia.reader.view.PPWebView;

import core.AppContext;
import core.JsonConfig;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import pages.WebPageFragment;

import remoteconfig.ConfigListener;
import remoteconfig.RemoteConfig;

import res.ViewIds;

import service.AdvertisingBinder;
import service.InterstitialHost;

import text.StringUtils;

import web.TaggedWebChromeClient;
import web.TaggedWebViewClient;

/**
 * Controls the advertising widgets and initialization.
 */
public class AdvertisingService extends Service implements AdListener, ConfigListener {

    private final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<Object>();

    private boolean enabled;
    private Activity activity;
    private BridgeHost loaderBridge;
    private PPWebView loaderWebView;

    private Activity bannerActivity;
    private WebViewHandler bannerBridge;
    private PPWebView bannerWebView;
    private boolean bannerShown = false;

    private WebPageFragment interstitial;
    private int interstitialLimit;
    private int shownCount;

    private RemoteConfig remoteConfig;
    private AdvertisingBinder binder;
    private AppContext appContext;
    private boolean pendingShow;

    /**
     * Attaches the banner web view to the requesting activity's container.
     */
    private void attachBannerToActivity() {
        // Requires bannerActivity to be set. It is cleared once the work is posted, so the posted
        // code uses only the captured layout.
        ConstraintLayout layout = bannerActivity.findViewById(ViewIds.bannerContainer);
        if (layout != null) {
            layout.post(new Runnable() {

                @Override
                public void run() {
                    String location = bannerWebView.getOriginalUrl();
                    // Defaults are width -1 (MATCH_PARENT) and height 50 dp. Example:
                    // "width=320&height=100" in the URL gives dpToPx(320) by dpToPx(100).
                    int width = -1;
                    int height = AppContext.dpToPx(50);
                    try {
                        width = AppContext.dpToPx(Integer.parseInt(StreamUtils.getUrlParameter(location, "width")));
                        height = AppContext.dpToPx(Integer.parseInt(StreamUtils.getUrlParameter(location, "height")));
                    } catch (Exception e) {
                        Log.w("ReaderApp", "ADVCacheManager.attachBannerToTheRequestingActivity - error parsing size url params for banner: ", e);
                    }
                    bannerWebView.setLayoutParams(new ConstraintLayout.LayoutParams(width, height));
                    // No parent means this is the first attach, so the overlay timeout is
                    // scheduled only then. Otherwise the old parent is emptied, because addView
                    // throws while the view still has a parent.
                    ViewGroup parent = (ViewGroup) bannerWebView.getParent();
                    if (parent == null) {
                        // A value of 0 or less disables auto-removal. After the timeout,
                        // bannerShown becomes true, so showBanner reuses this view instead of
                        // reloading it.
                        int secs = RemoteConfig.getInstance().getInt("advertising-banner-overlay-timeout-in-sec");
                        if (secs > 0) {
                            bannerWebView.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    setBannerShown(true);
                                    if (bannerWebView != null) {
                                        ViewGroup parent = (ViewGroup) bannerWebView.getParent();
                                        if (parent != null) {
                                            parent.removeView(bannerWebView);
                                        }
                                    }
                                }
                            }, secs * 1000);
                        }
                    } else {
                        parent.removeAllViews();
                    }
                    layout.removeAllViews();
                    layout.addView(bannerWebView);
                }
            });
        }
        bannerActivity = null;
    }

    /**
     * Loads the advertising loader page into a new web view, or marks the load
     * as pending when no activity is available.
     * @param url the current location to load.
     */
    private void loadLoader(String url) {
        // Any previous loader is torn down before a new one is created. The reference is passed
        // before the field is nulled.
        if (loaderWebView != null) {
            destroyWebView(loaderWebView);
            loaderWebView = null;
        }

        if (activity != null) {
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // WebView must be created on the UI thread, hence runOnUiThread. The service
                    // is the view's context.
                    loaderWebView = new PPWebView(AdvertisingService.this);
                    loaderBridge = new WebViewHandler(loaderWebView);
                    // The callback handed to the client enables the ads and destroys this loader view.
                    TaggedWebViewClient client =
                        new TaggedWebViewClient(null, null, loaderWebView, "PPADV - loader -", false, new Runnable() {

                            @Override
                            public void run() {
                                setEnabled(true);
                                destroyWebView(loaderWebView);
                                loaderWebView = null;
                            }
                        });
                    TaggedWebChromeClient chrome = new TaggedWebChromeClient(loaderWebView, "PPADV - loader -");
                    loaderWebView.setWebChromeClient(chrome);
                    loaderWebView.setWebViewClient(client);
                    String commondocs = url.replace("file://", "");
                    String location = String.format("file://%s/%s", StreamUtils.getContentRoot(), commondocs);
                    loaderWebView.loadUrl(location);
                }

            });
        } else {
            // resume() sees this flag and reruns onConfigLoaded once an activity exists.
            pendingShow = true;
        }
    }

    /**
     * Removes all cookies, keeping the advertising and login cookies.
     */
    private void clearAdCookies() {
        CookieManager cookieManager = CookieManager.getInstance();

        // These are read before removeAllCookie wipes everything, then written back. A missing
        // cookie comes back as "" and is set as such.
        String cookieADE = findCookie(cookieManager, "OAX", ".publisher-ads.example");
        String localLoginToken = findCookie(cookieManager, "logintoken", "inapp.publisher.example");
        String externalLoginToken = findCookie(cookieManager, "logintoken", "staging-inapp.publisher.example");
        String casID = findCookie(cookieManager, "CASID", ".publisher.example");

        cookieManager.removeAllCookie();

        // set loaded cookies
        cookieManager.setCookie(".publisher-ads.example", cookieADE);
        cookieManager.setCookie("inapp.publisher.example", localLoginToken);
        cookieManager.setCookie("staging-inapp.publisher.example", externalLoginToken);
        cookieManager.setCookie(".publisher.example", casID);
    }

    /**
     * Releases the webview and the dependencies.
     * @param view the web control to release.
     */
    private void destroyWebView(final WebView view) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                view.loadUrl("about:blank");
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
                view.destroy();
            }

        });
    }

    /**
     * Generates, stores and reports a new random number.
     */
    private void storeRandomNumber() {
        // generates a number between 1100000000 and 1999999999
        long value = (long) Math.floor(Math.random() * 900000000) + 1100000000L;
        SharedPreferences prefs = appContext.getSharedPreferences("ADV_PREFERENCES", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("RANDOM_NUMBER", value);
        // commit writes synchronously, so loadRandomNumber in a later run reads this value.
        editor.commit();
        reportRandomNumber(value);
    }

    /**
     * Finds the requested cookie.
     * @param manager the webview manager.
     * @param name the cookie name.
     * @param domain the cookie location.
     * @return the raw cookie.
     */
    private String findCookie(CookieManager manager, String name, String domain) {
        // Returns the first '; '-separated fragment that starts with name, or "" when there are no
        // cookies or no match.
        String cookies = manager.getCookie(domain);
        String[] fragments = new String[] { };
        if (!StringUtils.isEmpty(cookies)) {
            Pattern separator = Pattern.compile(";\\s*"); // Split on the ';' and the spaces after it
            fragments = separator.split(cookies);
        }
        for (String fragment : fragments) {
            if (fragment.startsWith(name)) {
                return fragment;
            }
        }
        return "";
    }

    /**
     * Loads and reports the stored random number.
     * @return the stored random number, or -1 if none is stored.
     */
    private long loadRandomNumber() {
        SharedPreferences prefs = appContext.getSharedPreferences("ADV_PREFERENCES", MODE_PRIVATE);
        // -1 means nothing is stored. Stored values are at least 1100000000, so they never collide
        // with it.
        long value = prefs.getLong("RANDOM_NUMBER", -1L);
        reportRandomNumber(value);
        return value;
    }

    /**
     * Refreshes the cookies and the random number and loads the loader page when
     * connected; otherwise falls back to the stored random number.
     * @param url the new location.
     */
    private void loadAds(String url) {
        // When connected, ads stay disabled during the refresh. Offline, they are enabled only if
        // an earlier run stored a number.
        if (appContext.isConnected()) {
            setEnabled(false);
            clearAdCookies();
            storeRandomNumber();
            loadLoader(url);
        } else {
            fallbackToCached();
        }
    }

    /**
     * Sets whether the service is running and notifies the app context when enabled.
     * @param enabled a boolean indicating whether or not the ad service should
     *          be running.
     */
    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Only enabling notifies the app context; disabling is silent.
        if (enabled) {
            appContext.onAdvertisingEnabled();
        }
    }

    private void reportRandomNumber(long value) {
        JsonConfig config = JsonConfig.getInstance();
        // The sentinel removes the key, so no stale randomNumber stays in the config.
        if (value != -1) {
            config.put("randomNumber", value);
        } else {
            config.remove("randomNumber");
        }
    }

    /**
     * Enables the service when a stored random number exists.
     */
    private void fallbackToCached() {
        long number = loadRandomNumber();
        if (number != -1) {
            setEnabled(true);
        }
    }

    /**
     * Registers the service for the remote settings and starts it when they are loaded.
     * @param appContext the Activity's context used to get access to application preferences and methods.
     * @param activity the current UI context.
     * @param remoteConfig the access to the remote settings.
     */
    @Override
    public void initialize(AppContext appContext, Activity activity, RemoteConfig remoteConfig) {
        this.appContext = appContext;
        this.activity = activity;
        remoteConfig.addListener(this);
        // onConfigLoaded unregisters this listener, so either this direct call or the later
        // callback starts the service.
        if (remoteConfig.isLoaded()) {
            onConfigLoaded(remoteConfig);
        }
    }

    /**
     * Shows the banner.
     * @param activity the current UI context.
     */
    @Override
    public void showBanner(Activity activity) {
        // Requires onConfigLoaded to have run, because remoteConfig is null until then.
        final String url = remoteConfig.getString("advertising-banner-url");
        if (!StringUtils.isEmpty(url)) {
            bannerActivity = activity;
            // An existing banner is reused if it is attached or has timed out. Otherwise a fresh
            // view is loaded and attached.
            if (bannerWebView != null && (bannerWebView.getParent() != null || isBannerShown())) {
                attachBannerToActivity();
            } else {
                bannerWebView = new PPWebView(this);
                bannerBridge = new WebViewHandler(bannerWebView);
                TaggedWebViewClient client = new TaggedWebViewClient(activity, null, bannerWebView, "PPADV - banner -", false);
                TaggedWebChromeClient chrome = new TaggedWebChromeClient(bannerWebView, "PPADV - banner -");
                bannerWebView.setWebChromeClient(chrome);
                bannerWebView.setWebViewClient(client);
                 String commondocs = url.replace("file://", "");
                final String location = String.format("file://%s/%s", StreamUtils.getContentRoot(), commondocs);
                activity.runOnUiThread(new Runnable() {

                    public void run() {
                        bannerWebView.loadUrl(location);
                    }
                });
                attachBannerToActivity();
           }
        }
    }

    @Override
    public void onConfigLoaded(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
        // This is one-shot: later config changes are not observed, and resume() calls this
        // directly.
        this.remoteConfig.removeListener(this);

        String url = this.remoteConfig.getString("advertising-loader-url");
        interstitialLimit = this.remoteConfig.getInt("advertising-interstitial-refresh");
        shownCount = 0;
        if (!StringUtils.isEmpty(url)) {
            loadAds(url);
        } else {
            setEnabled(true);
        }
    }

    @Override
    public void showInterstitial(InterstitialHost dispatcher) {
        if (enabled) {
            if (interstitial != null) {
                String state = interstitial.getLifecycleState();
                // CREATED and STARTED are dismissed, and STOPPED is only cleared. Any other state
                // keeps the reference, so the next call checks again. A call that clears never
                // shows a new interstitial.
                boolean visible = state.equals("CREATED") || state.equals("STARTED");
                boolean stateStopped = state.equals("STOPPED");
                if (visible) {
                    interstitial.setDismissed(true);
                    dispatcher.dismissInterstitial();
                }
                if (visible || stateStopped) {
                    interstitial = null;
                    shownCount = 0;
                }
            } else {
                String url = remoteConfig.getString("advertising-interstitial-url");
                if (!StringUtils.isEmpty(url)) {
                    shownCount++;
                    // With a limit of 5, the third call shows it. With a limit of 3 or less, the
                    // first call does. The count resets only when the interstitial is cleared or
                    // the config reloads.
                    if (shownCount >= interstitialLimit - 2) {
                        String commondocs = StreamUtils.resolveUrl(url);
                        interstitial = WebPageFragment.newInstance(-1, false, commondocs, commondocs);
                        dispatcher.showInterstitial(interstitial);
                    }
                }
            }
        }
    }

    @Override
    public void resume(Activity activity) {
        this.activity = activity;
        // The flag is cleared first so the rerun can set it again if needed.
        if (pendingShow && remoteConfig != null) {
            pendingShow = false;
            onConfigLoaded(remoteConfig);
        }
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Created lazily and shared by all binds.
        if (binder == null) {
            binder = new AdvertisingBinder(this);
        }
        return binder;
    }
    
    public boolean isBannerShown() {
        return bannerShown;
    }

    public void setBannerShown(boolean visible) {
        bannerShown = visible;
    }

}
