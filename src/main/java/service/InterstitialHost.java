package service;

import pages.WebPageFragment;

/**
 * The screen that shows the ad service's full-page interstitial and takes it away again.
 */
public interface InterstitialHost {

    void showInterstitial(WebPageFragment interstitial);

    void dismissInterstitial();
}
