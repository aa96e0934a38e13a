package service;

import android.os.Binder;

import app.advertising.AdvertisingService;

/**
 * What binding to the ad service gives: the service itself.
 */
public class AdvertisingBinder extends Binder {

    private final AdvertisingService service;

    public AdvertisingBinder(AdvertisingService service) {
        this.service = service;
    }

    public AdvertisingService getService() {
        return service;
    }
}
