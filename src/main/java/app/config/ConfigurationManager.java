/*
 * Loads the remote configuration on a background executor, applies it to the shared
 * AppConfiguration, then either starts the update service or broadcasts that configuration is
 * loaded. Control runs from checkForConfigurationUpdates to loadConfiguration, which clears any
 * cached sign-in request, fetches, applies and subscribes. A projectId stored in preferences
 * switches the fetch to that project's publication info and first resets issue settings. An auth
 * listener sends each URL it receives back to the executor, where handleUpdate makes the remote
 * update call and records its result on the configuration.
 */
package app.config;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import api.RalsaviaApi;
import auth.AuthManager;
import com.ralsavia.reader.activity.PPSignInActivity;
import com.ralsavia.reader.service.firebase.FirebaseService;
import com.ralsavia.reader.util.ParamsReplacer;
import logging.Logger;
import app.feed.MutableData;
import repository.IssueRepository;
import res.StringResources;
import text.StringUtils;
import executor.PostExecutionThread;
import executor.ThreadExecutor;

public class ConfigurationManager {

    private AppConfiguration appConfiguration;
    private RalsaviaApi remoteService;
    private IssueRepository issueRepository;
    /**
     * All network work and every URL update run on this executor.
     */
    private final ThreadExecutor executor;
    private PostExecutionThread mainThread;
    /**
     * Handed to each ConfigurationReceiver registered for update broadcasts.
     */
    private ListItemCallbacks itemCallbacks;

    public ConfigurationManager(AppConfiguration configuration,
                                RalsaviaApi remoteApi,
                                IssueRepository issueRepository,
                                final ThreadExecutor executor,
                                PostExecutionThread mainThread,
                                ListItemCallbacks itemCallbacks) {
        this.appConfiguration = configuration;
        this.remoteService = remoteApi;
        this.issueRepository = issueRepository;
        this.executor = executor;
        this.mainThread = mainThread;
        this.itemCallbacks = itemCallbacks;
    }

    /***
     * Acceso directo al objeto configuración
     */
    public boolean isPlatformReady() {
        // True only in the app previewer.
        return appConfiguration.isAppPreviewer();
    }

    @NonNull
    private String defaultBundleId(Context context) {
        return context.getResources().getString(StringResources.bundle_id);
    }

    @NonNull
    private String readBundleId(SharedPreferences sharedPreferences) {
        // Empty string when no bundleId is stored.
        return sharedPreferences.getString("bundleId", "");
    }

    @NonNull
    private String resolveBundleId(Context context, SharedPreferences sharedPreferences) {
        // The previewer uses the stored bundle id, and other builds use the string resource.
        return appConfiguration.isAppPreviewer()? readBundleId(sharedPreferences) : defaultBundleId(context);
    }

    /***
     * Método que a partir de las preferencias pide la configuración al servidor
     * y la aplica sobre el settings
     */
    public void checkForConfigurationUpdates(Context context, Boolean firstLaunch) {
        Logger.debug("ConfigurationManager - checkForConfigurationUpdates()");
        // Returns at once; the fetch and the apply happen on the executor thread.
        executor.execute(() -> loadConfiguration(context, firstLaunch));
    }

    /**
     * Obtiene la configuración remota asociada con el remoteService.
     *
     * @param sharedPreferences preferencias compartidas
     * @return configuración remota
     */
    private MutableData loadRemoteConfiguration(SharedPreferences sharedPreferences) {
        MutableData rawConfiguration;
        if (sharedPreferences.contains("projectId")) {

            // primero resetear contenido previo si existe
            issueRepository.resetSettings();

            String projectId = sharedPreferences.getString("projectId", "");
            // The ids are set before the fetch, and they persist because platformConfig is never
            // rebuilt.
            appConfiguration.setProjectId(projectId);

            String bundleId = readBundleId(sharedPreferences);
            appConfiguration.setBundleId(bundleId);

            Logger.debug("checkForConfigurationUpdates - projectId found in preferences: prjId=" + projectId + " and bundleId=" + bundleId);
            // A stored projectId selects per-project publication info; otherwise the default
            // configuration is requested.
            rawConfiguration = remoteService.getPublicationInfo(projectId);
        } else {
            Logger.debug("checkForConfigurationUpdates - projectId not found in preferences");
            rawConfiguration = remoteService.getConfiguration();
        }
        return rawConfiguration;
    }

    /**
     * Borra de la cache la petición de configuración guardada en preferencias, si la hay.
     *
     * @param sharedPreferences preferencias compartidas
     */
    private void applyStoredUrl(SharedPreferences sharedPreferences) {
        String storedUrl = sharedPreferences.getString(PPSignInActivity.CONFIGURATION_URL_KEY, "");
        // An empty or missing stored URL means nothing is cleared.
        if (!StringUtils.isEmpty(storedUrl)) {
            remoteService.clearCache(storedUrl);
        }
    }

    /**
     * Flujo normal de configuración por parte de la {@link ConfigurationManager#executor}
     *
     * @param context     contexto de aplicación
     * @param firstLaunch flag que indica si se trata de la primera apertura de la app
     */
    private void loadConfiguration(Context context, Boolean firstLaunch) {
        SharedPreferences preferences = context.getSharedPreferences("Ralsavia", Context.MODE_PRIVATE);
        // Runs before the fetch, so any cached entry for the signed-in URL is gone when the
        // request is made.
        applyStoredUrl(preferences);
        MutableData configuration = loadRemoteConfiguration(preferences);
        applyConfiguration(configuration, preferences, context, firstLaunch);
    }


    private void applyConfiguration(MutableData configuration, SharedPreferences preferences, Context context, Boolean firstLaunch) {
        appConfiguration.applyParsedConfiguration(configuration);
        // Subscribing after applying means listeners and the loaded broadcast see the merged
        // sections. Each call's auth listener takes the place of the one before.
        subscribeToUpdates(context, preferences, firstLaunch);
    }

    private void subscribeToUpdates(Context context, SharedPreferences preferences, Boolean firstLaunch) {
        // A new listener is added on each configuration load.
        AuthManager.getInstance().addListener(new AuthManager.Listener() {
            private void runUpdate(Context context,
                                   SharedPreferences preferences,
                                   String url,
                                   Boolean firstLaunch) {
                handleUpdate(context, preferences, url, firstLaunch);
            }

            @Override
            public void onUrl(String url) {
                // The work moves back onto the executor.
                executor.execute(() -> runUpdate(context, preferences, url, firstLaunch));
            }

            @Override
            public void onResult(boolean success, String tokenType, String accessToken) {
                // NO-OP
            }
        });

        // With no update URL stored, the loaded broadcast is sent at once; otherwise the update
        // service starts and this method sends no broadcast.
        String firebaseUrl = preferences.getString("FirebaseService.firebaseUrl", "");
        if (!StringUtils.isEmpty(firebaseUrl)) {
            startFirebaseService(context, firebaseUrl);
        } else {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("SPApplication.configurationLoaded"));
        }
    }

    private void startFirebaseService(Context context, String firebaseUrl) {
        // The receiver is registered before the service starts, so it is already listening for the
        // service's update broadcasts.
        registerUpdateReceiver(context);
        startUpdateService(context, firebaseUrl);
    }

    private void registerUpdateReceiver(Context context) {
        LocalBroadcastManager loader = LocalBroadcastManager.getInstance(context);
        IntentFilter filter = new IntentFilter("FirebaseService.configurationUpdate");
        ConfigurationReceiver receiver = new ConfigurationReceiver(loader, appConfiguration, itemCallbacks);
        loader.registerReceiver(receiver, filter);
    }

    private void startUpdateService(Context context, String firebaseUrl) {
        Intent serviceIntent = new Intent(context, FirebaseService.class);
        // Parameters in the stored URL are replaced before it is parsed into the intent's data.
        firebaseUrl = ParamsReplacer.replaceParams(firebaseUrl);
        serviceIntent.setData(Uri.parse(firebaseUrl));
        context.startService(serviceIntent);
    }

    private void handleUpdate(Context context,
                              SharedPreferences preferences,
                              String url,
                              Boolean firstConfigLoad) {
        try {
            String resolveBundleId = resolveBundleId(context, preferences);
            // A null firstLaunch would throw while unboxing here, and the catch below would absorb
            // it.
            boolean notFirstLaunch = !firstConfigLoad;
            boolean updated = remoteService.updatePassword(url, resolveBundleId, notFirstLaunch);
            appConfiguration.setFirebaseUpdated(updated);
        } catch (Exception e) {
            // Failures are only printed, and the configuration's update flag keeps its previous
            // value.
            e.printStackTrace();
        }
    }

}
