/*
 * Receives analytics calls from the app through the Analytics interface, schedules each onto one
 * background thread with a one-second delay, and then passes it to every AnalyticsTracker in the
 * trackers map. Trackers are registered once, by initializeIfReady. That runs from the constructor
 * when configuration is already loaded, from a local broadcast when it loads later, or from
 * attachService, whichever comes first. Before that, track() calls wait in pendingEvents and are
 * replayed afterwards. Most other calls are scheduled at once and reach only the trackers present
 * when their task runs. A few calls also notify a bound UiListener directly on the caller's
 * thread.
 */
package app.analytics2;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.reader.model.issue.PPIssue;
import com.ralsavia.reader.util.StreamUtils;

import tracking.AnalyticsEvents;
import tracking.TrackingService;

import app.res.AppResources;

import app.config.AppConfiguration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import app.feed.DownloadManager;
import app.feed.Subscription;

import callbacks.Analytics;
import callbacks.UiListener;

import observers.ServiceObserver;
import observers.ServiceRegistry;

import app.analytics3.AnalyticsTracker;

import format.ValueParser;

import text.StringUtils;

import providers.BaseTracker;
import providers.ChannelTracker;
import providers.AppTracker;
import providers.ReaderTracker;
import providers.SessionTracker;

public class AnalyticsHub implements AnalyticsEvents, Analytics, ServiceObserver {

    /**
     * Maps the keys accepted by custom() to dotted event templates. The template text itself,
     * braces included, becomes the event name passed to track(), since nothing in this class fills
     * the placeholders. It is filled by an instance initializer of an anonymous HashMap subclass
     * and is only read afterwards.
     */
    private final Map<String, String> eventTemplates = new HashMap<String, String>() {
        {
            put("edicola_info_open", "app.{bundleId}.{bundleVersion}.edicola.info.open");
            put("edicola_arretrati_open", "app.{bundleId}.{bundleVersion}.edicola.arretrati.{edition}.open");
            put("edicola_archivio_open", "app.{bundleId}.{bundleVersion}.edicola.archivio.{edition}.open");
            put("edicola_preferiti_open", "app.{bundleId}.{bundleVersion}.edicola.preferiti.open");
            put("edicola_profile_open", "app.{bundleId}.{bundleVersion}.edicola.profile.open");
            put("edicola_customercare_open", "app.{bundleId}.{bundleVersion}.edicola.customercare.open");
            put("edicola_edizione_open", "app.{bundleId}.{bundleVersion}.edicola.edizione.open");
            put("sfoglio_contenuti_pagina_click", "app.{bundleId}.{bundleVersion}.sfoglio.contenuti.{publicationId}.{issueId}.{pageNumber}.pagina.click");
            put("sfoglio_contenuti_section_click", "app.{bundleId}.{bundleVersion}.sfoglio.contenuti.{publicationId}.{issueId}.{section}.section.click");
        }
    };

    /**
     * Holds track() calls made before initialization, in arrival order, until flushPendingEvents
     * drains them. Being copy-on-write, the list lets other threads add while it is being drained.
     */
    private final CopyOnWriteArrayList<PendingEvent> pendingEvents = new CopyOnWriteArrayList<>();
    /**
     * A single worker thread, so scheduled tasks never run in parallel. Every task gets the same
     * 1000 ms delay from its own submission, so tasks run in the order they were submitted.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * Keyed by tracker class, so each kind holds at most one instance and a second put replaces
     * the first. The map gives no fixed order in which trackers are notified.
     */
    private final Map<Class, AnalyticsTracker> trackers = new ConcurrentHashMap<Class, AnalyticsTracker>();

    /**
     * Package-private so HubConfigBinder can assign it. The constructor reads it right after
     * BridgeRegistry.attachHub, so it must be non-null by then or construction fails with
     * NullPointerException.
     */
    AppConfiguration config;
    /**
     * Null until bind() is called. Every UI callback in this class checks for null first and runs
     * on the caller's thread, not on the scheduler.
     */
    private UiListener uiListener;
    private Application application;

    /**
     * Set to true only by initializeIfReady and never reset. It decides whether track() schedules
     * or queues, and it keeps initialization to a single run.
     */
    private boolean started = false;

    /**
     * Builds a new {@link AnalyticsHub}.
     */
    public AnalyticsHub(final Application application) {
        // Used by the tracker constructors, the resource lookup in registerAppTracker and the
        // broadcast manager below.
        this.application = application;

        // The bridge injects the configuration read below.
        BridgeRegistry.attachHub(this);

        // When configuration is not loaded yet, initialization waits for the local broadcast. A
        // repeated broadcast, or one arriving after attachService already initialized, does
        // nothing because initializeIfReady checks started.
        if (!this.config.isConfigurationLoaded()) {
            LocalBroadcastManager.getInstance(application).registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // LocalBroadcastManager delivers on the main thread, so on this path the
                    // trackers are registered on the main thread.
                    AnalyticsHub.this.initializeIfReady();
                }
            }, new IntentFilter("SPApplication.configurationLoaded"));
        } else {
            initializeIfReady();
        }
    }

    /**
     * Registers the base tracker.
     */
    private void registerBaseTracker() {
        // Registered with no condition, so whenever initialization runs with logging enabled, this
        // tracker is present.
        String appId = config.getAppId();
        trackers.put(BaseTracker.class, new BaseTracker(appId, application));
    }

    /**
     * Registers the channel tracker when enabled and a key is configured.
     */
    private void registerChannelTracker() {
        if (config.isChannelTrackingEnabled()) {
            String channelKey = config.getChannelKey();
            // Null or whitespace-only keys register nothing; otherwise the trimmed key is used, so
            // " k1 " becomes "k1".
            if (channelKey != null && channelKey.trim().length() > 0) {
                trackers.put(ChannelTracker.class, new ChannelTracker(channelKey.trim(), this.application));
            }
        }
    }

    /**
     * Registers the session tracker when enabled and both credentials are configured.
     */
    private void registerSessionTracker() {
        if (config.isSessionTrackingEnabled()) {
            String apiKey = config.getApiKey();
            String apiSecret = config.getApiSecret();
            // If either credential is reported empty, the session tracker is skipped even though
            // session tracking is enabled.
            if (StringUtils.isEmpty(apiKey) || StringUtils.isEmpty(apiSecret)) {
                return;
            }

            trackers.put(SessionTracker.class, new SessionTracker(application, apiKey, apiSecret));
        }
    }

    /**
     * Registers the application-level tracker when its resource is set.
     */
    private void registerAppTracker() {
        // The resource value only decides whether to register. AppTracker is keyed by
        // its own class.
        if (StringUtils.isEmpty(application.getString(AppResources.appTrackerId)))
            return;

        trackers.put(AppTracker.class, new AppTracker());
    }

    /**
     * Registers the reader tracker when enabled.
     */
    private void registerReaderTracker() {
        if (config.isReaderTrackingEnabled()) {
            // Unlike the other trackers, this one receives the whole configuration object.
            trackers.put(ReaderTracker.class, new ReaderTracker(config, application));
        }
    }

    /**
     * Intentionally empty.
     */
    private void initHooks() {
    }

    // I M P L E M E N T   E N C A P S U L A T E D   I N T E R F A C E   M E T H O D S

    @Override
    public void pptrack(final String url) {
        // Example: for "/a?b=1&pptrack=home" the tag is "home" and the first replace gives
        // "/a?b=1". The second replace covers a parameter with no leading ampersand, so
        // "/a?pptrack=home&b=1" becomes "/a?&b=1".
        String trackTag = StreamUtils.getQueryParameter(url, "pptrack");
        String replaceStr = "pptrack=" + trackTag;
        final String appliedUrl = url.replace("&" + replaceStr, "").replace(replaceStr, "");
        // The URL is cleaned on the caller's thread; only the tracker calls run later, on the
        // scheduler.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyTrackedPath(trackTag, appliedUrl);
            }
        });
    }

    @Override
    public void activityCreated(final Activity activity) {
        // Lifecycle callbacks reach trackers a second late on the scheduler thread, so the
        // Activity may already be in a later state when a tracker receives it.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyActivityCreated(activity);
            }
        });
    }

    @Override
    public void activityResumed(final Activity activity) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyActivityResumed(activity);
            }
        });
    }

    @Override
    public void activityStopped(final Activity activity) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyActivityStopped(activity);
            }
        });
    }

    @Override
    public void activityPaused(final Activity activity) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyActivityPaused(activity);
            }
        });
    }


    /**
     * Reaches trackers as trackError.
     */
    @Override
    public void pairEvent(final String key, final String value) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyPairEvent(key, value);
            }
        });
    }

    /**
     * Reaches trackers as trackUpdate.
     */
    @Override
    public void pairUpdate(final String key, final String value) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyPairUpdate(key, value);
            }
        });
    }

    /**
     * Reaches trackers as trackDownload.
     */
    @Override
    public void pairLoad(final String key, final String value) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyPairLoad(key, value);
            }
        });
    }

    /**
     * Reaches trackers as trackSearch, through notifyPairChange.
     */
    @Override
    public void pairString(final String key, final String value) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyPairChange(key, value);
            }
        });
    }

    /**
     * Reaches trackers as trackSearchResult.
     */
    @Override
    public void pairAction(final String key, final String value) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyPairAction(key, value);
            }
        });
    }

    /**
     * Reaches trackers as trackUser, through notifyActionPair.
     */
    @Override
    public void pairSetting(final String key, final String value) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyActionPair(key, value);
            }
        });
    }

    /**
     * Reaches trackers as trackPreview, with the key passed as the category argument.
     */
    @Override
    public void pairDetail(final String key, final String value) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyDetailPair(key, value);
            }
        });
    }

    /**
     * Reaches trackers as trackShareIssue, through notifyTripleAction.
     */
    @Override
    public void pairsAction(final String key, final String value1, final String value2) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyTripleAction(key, value1, value2);
            }
        });
    }

    /**
     * Reaches trackers as trackArticleShare.
     */
    @Override
    public void pairName(final String key, final String value) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyNamePair(key, value);
            }
        });
    }

    /**
     * Reaches trackers as trackMessage, through notifyTripleEvent.
     */
    @Override
    public void pairsEvent(final String key, final String value1, final String value2) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyTripleEvent(key, value1, value2);
            }
        });
    }

    /**
     * Reaches trackers as trackPurchase, through notifyDetailEvent.
     */
    @Override
    public void pairsDetail(final String key, final String value1, final String value2) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyDetailEvent(key, value1, value2);
            }
        });
    }

    /**
     * Reaches trackers as trackEvent with all four strings in order.
     */
    @Override
    public void quadEvent(final String key, final String value1, final String value2, String value3) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyQuadEvent(key, value1, value2, value3);
            }
        });
    }

    /**
     * Reaches trackers as trackOpen.
     */
    @Override
    public void quadDetail(final String key, final String value1, final String value2, final String value3) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyQuadDetail(key, value1, value2, value3);
            }
        });
    }

    /**
     * Reaches trackers as trackIssueDetail, with the int passed through unchanged.
     */
    @Override
    public void quadsDetail(final PPIssue issue, final String value1, final String value2, final String value3, final int value4) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyIssueFullEvent(issue, value1, value2, value3, value4);
            }
        });
    }

    /**
     * Reaches trackers as trackRegistration, through notifyActionTriple.
     */
    @Override
    public void pairsName(final String key, final String value1, final String value2) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyActionTriple(key, value1, value2);
            }
        });
    }

    /**
     * Reaches trackers as trackToggle.
     */
    @Override
    public void pairsSettings(final boolean value1, final String value2) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyFlagEvent(value1, value2);
            }
        });
    }

    /**
     * Reaches trackers as trackLogin, through notifyBundleEvent.
     */
    @Override
    public void pairsSetting(final String key, final String value1, final String value2, final String value3, final String value4) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyBundleEvent(key, value1, value2, value3, value4);
            }
        });
    }

    /**
     * Reaches trackers as trackDownloadComplete.
     */
    @Override
    public void fiveFieldEvent(final String key, final String value1, final String value2, final String value3, final String value4) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyFiveFieldEvent(key, value1, value2, value3, value4);
            }
        });
    }

    /**
     * Reaches trackers as trackTiming with all six strings.
     */
    @Override
    public void setting(final String key, final String value1, final String value2, final String value3, final String value4, final String value5) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifySixFieldEvent(key, value1, value2, value3, value4, value5);
            }
        });
    }

    /**
     * Reaches trackers as trackInstall.
     */
    @Override
    public void setting(final String key, final String value) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifySetting(key, value);
            }
        });
    }

    /**
     * The map reference is captured as it is, so changes the caller makes to it before the task
     * runs a second later are what the trackers see.
     */
    @Override
    public void setting(final String key, final Map<String, Object> map) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyMapEvent(key, map);
            }
        });
    }


    /**
     * Reaches trackers as trackIssueOpen.
     */
    @Override
    public void issueStatus(final PPIssue issue, final int status) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyIssueStatus(issue, status);
            }
        });
    }

    /**
     * Reaches trackers as trackIssueRating.
     */
    @Override
    public void issueIndex(final PPIssue issue, final int index) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyIssueIndex(issue, index);
            }
        });
    }

    @Override
    public void issueProgress(final PPIssue issue, final int progress) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyIssueProgress(issue, progress);
            }
        });
    }

    /**
     * Reaches trackers as trackIssueShare.
     */
    @Override
    public void issueAction(PPIssue issue, final int value) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyIssueAction(issue, value);
            }
        });
    }

    /**
     * Reaches trackers as trackIssueRead.
     */
    @Override
    public void issuePosition(final PPIssue issue, final int position) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyIssuePosition(issue, position);
            }
        });
    }

    @Override
    public void issueDetail(final PPIssue issue, final String action, final String value) {
        // The suppression check runs on the caller's thread at call time, so a suppressed issue is
        // never scheduled. The issue must be non-null here, or the call throws
        // NullPointerException.
        if (issue.isTrackingSuppressed()) return;

        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyIssueDetailEvent(issue, action, value);
            }
        });
    }

    @Override
    public void issueDetailIndex(final PPIssue issue, final int value1, final String value2) {
        // Reaches trackers as trackIssueError when the issue is not suppressed.
        if (issue.isTrackingSuppressed()) return;

        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyIssueIndexEvent(issue, value1, value2);
            }
        });
    }

    @Override
    public void issuesAction(final PPIssue issue, final int value1, final String value2) {
        // Reaches trackers as trackIssueFailure when the issue is not suppressed.
        if (issue.isTrackingSuppressed()) return;

        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyIssueIndexAction(issue, value1, value2);
            }
        });
    }

    /**
     * Reaches trackers as trackIssueState. Unlike issueDetail, issueDetailIndex, issuesAction and
     * issueOpened, it has no suppression check.
     */
    @Override
    public void issueName(final PPIssue issue, final int value1, final String value2) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyIssueLabel(issue, value1, value2);
            }
        });
    }

    @Override
    public void issueOpened(final PPIssue issue) {
        // A suppressed issue also skips the UI callback below.
        if (issue.isTrackingSuppressed()) return;

        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyIssueOpened(issue);
            }
        });

        // The listener runs at once on the caller's thread, about a second before the trackers
        // receive the view.
        if (uiListener != null) {
            uiListener.onIssueOpened();
        }
    }

    /**
     * Reaches trackers as trackIssueDownload, with no suppression check.
     */
    @Override
    public void issueDetail(final PPIssue issue, final String value1, final String value2, final String value3) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyIssueEvent(issue, value1, value2, value3);
            }
        });
    }


    /**
     * Reaches trackers as trackTimed.
     */
    @Override
    public void counted(final String eventName, final String key, final int value) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyCountedEvent(eventName, key, value);
            }
        });
    }

    /**
     * Reaches trackers as trackStatus.
     */
    @Override
    public void countedAction(final String eventName, final String key, final int value) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyCountedAction(eventName, key, value);
            }
        });
    }

    /**
     * Reaches trackers as trackArticleView.
     */
    @Override
    public void countedUpdate(final String eventName, final String key, final int value) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyCountedUpdate(eventName, key, value);
            }
        });
    }

    @Override
    public void publish(final DownloadManager manager) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyArticleEvent(manager);
            }
        });

        if (uiListener != null) {
            // Evaluated only when a listener is bound, on the caller's thread; manager.getSource()
            // must then be non-null.
            uiListener.onPublished(manager.getSource().getIdentifier());
        }
    }

    /**
     * Reaches trackers as trackPurchaseComplete, with "subscription" inserted as the third
     * argument.
     */
    @Override
    public void triplePair(final String value1, final String value2, final String value3, final String value4, final String value5) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifySubscriptionEvent(value1, value2, value3, value4, value5);
            }
        });

        if (uiListener != null) {
            uiListener.onSubscriptionEvent();
        }
    }

    /**
     * Reaches trackers as trackSession, with "single" inserted and the last value parsed.
     */
    @Override
    public void triplePair(final String value1, final String value2, final String value3, final String value4, final String value5, final String value6) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifySingleEvent(value1, value2, value3, value4, value5, value6);
            }
        });

        if (uiListener != null) {
            uiListener.onSingleEvent();
        }
    }

    /**
     * Reaches trackers as trackProductView, with "bundle" inserted as the third argument.
     */
    @Override
    public void bundleEvent(final String value1, final String value2, final String value3, final String value4, final String value5) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyBundleTypeEvent(value1, value2, value3, value4, value5);
            }
        });
    }

    /**
     * Reaches trackers as trackSubscriptions; the list reference is captured as it is.
     */
    @Override
    public void list(final List<Subscription> list) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyListEvent(list);
            }
        });
    }

    /**
     * Goes through track() rather than scheduling directly, so it is queued until initialization.
     * A key with no template in eventTemplates, or a null value, is dropped.
     */
    @Override
    public void custom(final String key, final String value) {
        String template = eventTemplates.get(key);
        if (template != null && value != null) {
            // Example: custom("edicola_info_open", "x") calls
            // track("app.{bundleId}.{bundleVersion}.edicola.info.open", "x"). Each tracker records
            // it only if isTracked accepts that exact string.
            track(template, value);
        }
    }

    /**
     * Does nothing; permaLink is ignored.
     */
    @Override
    public void start(final String permaLink) {

    }

    @Override
    public void openActivity(final String contentType, final String contextData, final FragmentActivity activity) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyActivityEvent(contextData, activity);
            }
        });

        if (uiListener != null) {
            // Routing happens only when a listener is bound; the trackers get the event either
            // way.
            routeByContentType(contentType);
        }
    }

    private void routeByContentType(String contentType) {
        // contentType must be non-null, since switching on a null String throws
        // NullPointerException. Any value other than the three cases is ignored.
        switch (contentType) {
            case "channel":
                uiListener.onChannelSelected();
                break;
            case "newsstand":
                uiListener.onNewsstandSelected();
                break;
            case "webContent":
                uiListener.onWebContentSelected();
                break;

        }
    }

    @Override
    public void bind(UiListener uiListener) {
        // Replaces any earlier listener; passing null turns the UI callbacks off.
        this.uiListener = uiListener;
    }

    /**
     * Reaches trackers as trackLogout.
     */
    @Override
    public void tag(String tag) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyTagEvent(tag);
            }
        });
    }

    /**
     * Reaches trackers as trackScreenName.
     */
    @Override
    public void screenClosed(final String screenId) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyScreenClosed(screenId);
            }
        });
    }

    @Override
    public void track(final String key, final String value) {
        // Once started, the event is scheduled, and when the task runs each tracker filters it
        // through isTracked.
        if (started) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyEventIfSupported(key, value);
                }
            });
        } else {
            // Before start, the event waits in pendingEvents and is sent through this method again
            // once initialization sets started.
            pendingEvents.add(new PendingEvent(key, value));
        }
    }

    /**
     * The events argument is unused; every tracker gets trackReset.
     */
    @Override
    public void flush(String events) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyFlush();
            }
        });
    }

    /**
     * Registers with the service and initializes the delivery services.
     */
    @Override
    public void attachService(TrackingService service) {
        service.addListener(this);
        // Initialization still happens at most once, whichever of this call, the constructor or
        // the broadcast comes first.
        initializeIfReady();
    }

    private void initializeIfReady() {
        // If Logger.isDisabled() is true, no tracker or service registration happens, yet started
        // still becomes true. Queued events are then flushed into an empty tracker map, and later
        // calls reach no tracker.
        if (!started) {
            if (!Logger.isDisabled()) {
                // Initialize delivery services:
                registerBaseTracker();
                initHooks();
                registerChannelTracker();
                registerAppTracker();
                registerSessionTracker();
                registerReaderTracker();

                // Registered with ServiceRegistry only after the trackers are in place.
                ServiceRegistry.getInstance().register(application, this);
            }

            // started must be set before the flush. flushPendingEvents sends each event through
            // track() again, and with started still false, track() would add it back to
            // pendingEvents, so the loop would never end.
            started = true;
            flushPendingEvents();
        }
    }

    private void flushPendingEvents() {
        // Drains oldest first. An event that another thread adds before the list is seen as empty
        // is drained in the same loop.
        while (!pendingEvents.isEmpty()) {
            PendingEvent event = pendingEvents.remove(0);
            this.track(event.getKey(), event.getValue());
        }
    }

    private void postDelayed(Runnable runnable) {
        // Every call gets the same fixed one-second delay. An exception thrown inside a task is
        // held in the discarded future, so it ends that task without reaching the caller and skips
        // the remaining trackers in that loop.
        scheduler.schedule(runnable, 1000, TimeUnit.MILLISECONDS);
    }

    // I M P L E M E N T   E V E N T   V E C T O R S

    private void notifySubscriptionEvent(String eventName, String value1, String value2, String value3, String value4) {
        // Like every notify method below, this runs on the scheduler thread and calls one tracker
        // method on each registered tracker; with no trackers it does nothing. Iteration over the
        // concurrent map tolerates puts made during it, and may or may not see them.
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackPurchaseComplete(eventName, value1, "subscription", value2, value3, value4);
        }
    }

    private void notifyBundleTypeEvent(String eventName, String value1, String value2, String value3, String value4) {
        // The literal "bundle" is inserted as the third argument.
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackProductView(eventName, value1, "bundle", value2, value3, value4);
        }
    }

    private void notifyArticleEvent(DownloadManager manager) {
        // Reached from publish(); each tracker receives the same manager reference.
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackDownloads(manager);
        }
    }

    private void notifyScreenClosed(String screenId) {
        // Reached from screenClosed(), though trackers receive it as trackScreenName.
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackScreenName(screenId);
        }
    }

    private void notifyIssueEvent(PPIssue issue, String eventName, String category, String label) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            // Reached from the four-argument issueDetail, which has no suppression check.
            tracker.trackIssueDownload(issue, eventName, category, label);
        }
    }

    private void notifyIssueLabel(PPIssue issue, int index, String category) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            // Reached from issueName().
            tracker.trackIssueState(issue, index, category);
        }
    }

    private void notifyIssueIndexAction(PPIssue issue, int index, String actionName) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackIssueFailure(issue, index, actionName);
        }
    }

    private void notifyIssueIndexEvent(PPIssue issue, int index, String value) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackIssueError(issue, index, value);
        }
    }

    private void notifyIssueFullEvent(PPIssue issue, String value1, String value2, String value3, int value4) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackIssueDetail(issue, value1, value2, value3, value4);
        }
    }

    private void notifyIssueDetailEvent(PPIssue issue, String eventName, String category) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            // Reached only for issues that were not suppressed when issueDetail was called.
            tracker.trackIssueCompleted(issue, eventName, category);
        }
    }

    private void notifyIssueAction(PPIssue issue, int category) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackIssueShare(issue, category);
        }
    }

    private void notifyIssueOpened(PPIssue issue) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            // Reached from issueOpened() after its suppression check.
            tracker.trackIssueView(issue);
        }
    }

    private void notifyIssueIndex(PPIssue issue, int index) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackIssueRating(issue, index);
        }
    }

    private void notifyIssueStatus(PPIssue issue, int status) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackIssueOpen(issue, status);
        }
    }

    private void notifyIssueProgress(PPIssue issue, int progress) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackIssueProgress(issue, progress);
        }
    }

    private void notifyIssuePosition(PPIssue issue, int position) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackIssueRead(issue, position);
        }
    }

    private void notifyDetailEvent(String eventName, String category, String label) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackPurchase(eventName, category, label);
        }
    }

    private void notifyBundleEvent(String eventName, String category, String actionName, String bundleName, String ref) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackLogin(eventName, category, actionName, bundleName, ref);
        }
    }

    private void notifyQuadEvent(String eventName, String value1, String value2, String value3) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackEvent(eventName, value1, value2, value3);
        }
    }

    private void notifyQuadDetail(String eventName, String value1, String value2, String value3) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackOpen(eventName, value1, value2, value3);
        }
    }

    private void notifyTripleEvent(String eventName, String category, String label) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackMessage(eventName, category, label);
        }
    }

    private void notifyTripleAction(String eventName, String category, String label) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackShareIssue(eventName, category, label);
        }
    }

    private void notifyFlagEvent(boolean flag, String value) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            // The boolean is passed through unchanged.
            tracker.trackToggle(flag, value);
        }
    }

    private void notifyDetailPair(String category, String label) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackPreview(category, label);
        }
    }

    private void notifyFiveFieldEvent(String eventName, String value1, String value2, String value3, String value4) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackDownloadComplete(eventName, value1, value2, value3, value4);
        }
    }

    private void notifySixFieldEvent(String eventName, String value1, String value2, String value3, String value4, String value5) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackTiming(eventName, value1, value2, value3, value4, value5);
        }
    }

    private void notifySingleEvent(String eventName, String category, String action1, String action2, String action3, String value) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            // Inserts "single" and converts the last string with ValueParser.parse, once for each
            // tracker.
            tracker.trackSession(eventName, category, "single", action1, action2, action3, ValueParser.parse(value));
        }
    }

    private void notifyEventIfSupported(String eventName, String value) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            // Only trackers whose isTracked accepts the name receive it, so a name that no tracker
            // accepts is dropped.
            if (tracker.isTracked(eventName))
                tracker.trackFeature(eventName, value);
        }
    }

    private void notifyMapEvent(String eventName, Map<String, Object> params) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            // The params map is handed over as the caller passed it to setting().
            tracker.trackCustomEvent(eventName, params);
        }
    }

    private void notifyNamePair(String eventName, String category) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackArticleShare(eventName, category);
        }
    }

    private void notifyTagEvent(String eventName) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackLogout(eventName);
        }
    }

    private void notifyTrackedPath(String trackTag, String appliedUrl) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            // Receives the tag and the URL with the pptrack parameter removed.
            tracker.trackPageView(trackTag, appliedUrl);
        }
    }

    private void notifyActivityEvent(String contextData, FragmentActivity activity) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            // Reached from openActivity(); contentType is not passed on to the trackers.
            tracker.trackPaywall(contextData, activity);
        }
    }

    private void notifyActivityCreated(Activity activity) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            // Reached from activityCreated().
            tracker.trackActivityStart(activity);
        }
    }

    private void notifyActivityResumed(Activity activity) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackActivityResume(activity);
        }
    }

    private void notifyActivityStopped(Activity activity) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackActivityStop(activity);
        }
    }

    private void notifyActivityPaused(Activity activity) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackActivityPause(activity);
        }
    }

    private void notifyPairEvent(String eventName, String label) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            // Reached from pairEvent().
            tracker.trackError(eventName, label);
        }
    }

    private void notifyPairUpdate(String eventName, String label) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackUpdate(eventName, label);
        }
    }

    private void notifyPairLoad(String eventName, String label) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackDownload(eventName, label);
        }
    }

    private void notifyPairChange(String eventName, String label) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            // Reached from pairString().
            tracker.trackSearch(eventName, label);
        }
    }

    private void notifyPairAction(String eventName, String label) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackSearchResult(eventName, label);
        }
    }

    private void notifyActionPair(String eventName, String label) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackUser(eventName, label);
        }
    }

    private void notifyActionTriple(String eventName, String category, String label) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackRegistration(eventName, category, label);
        }
    }

    private void notifyCountedEvent(String eventName, String label, int count) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackTimed(eventName, label, count);
        }
    }

    private void notifyCountedAction(String eventName, String label, int count) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackStatus(eventName, label, count);
        }
    }

    private void notifyCountedUpdate(String eventName, String label, int count) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            tracker.trackArticleView(eventName, label, count);
        }
    }

    private void notifyListEvent(List<Subscription> list) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            // Reached from list().
            tracker.trackSubscriptions(list);
        }
    }

    private void notifySetting(String key, String value) {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            // Reached from the two-string setting().
            tracker.trackInstall(key, value);
        }
    }

    private void notifyFlush() {
        for (AnalyticsTracker tracker : this.trackers.values()) {
            // Reached from flush(); every tracker is reset, whatever string flush() was given.
            tracker.trackReset();
        }
    }


}
