package remoteconfig;

/**
 * Told when the remote settings are there.
 */
public interface ConfigListener {

    void onConfigLoaded(RemoteConfig remoteConfig);
}
