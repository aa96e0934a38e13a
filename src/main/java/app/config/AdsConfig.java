/*
 * Reads the advertising section of the configuration. setData splits it into five sub-configs
 * (sponsor, interstitial, banner, newsstand banners and programmatic settings), and the getters
 * read URLs and flags from those. Each sponsor, banner and interstitial enabled check needs a
 * non-empty customer URL and a true "enabled" flag. The newsstand check needs at least one valid
 * URL instead. The sub-config fields are assigned only in setData, so the getters depend on it
 * having run.
 */
package app.config;

import android.util.Patterns;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import com.ralsavia.reader.util.JsonConfig;

import app.util.StringUtils;

public class AdsConfig extends JsonConfig<AdsConfig> {

    private AdUnit sponsor;
    private AdUnit interstitial;
    private AdUnit banner;
    private AdUnit newsstandBanners;
    private AdUnit programmaticAdv;

    private AdUnit parseAdUnit(String unitData) {
        return new AdUnit().setData(unitData);
    }

    public boolean isSponsorEnabled() {
        // The && short-circuits, so the "enabled" flag is read only once a sponsor customer URL is
        // present.
        return !StringUtils.isEmpty(getSponsorCustomerUrl()) && ((Boolean) sponsor.getObjectForKey("enabled")).booleanValue();
    }

    @Override
    public AdsConfig setData(String data) {
        AdsConfig ret = super.setData(data);
        // The parent parses first so these getStringForKey calls read the newly stored data.
        sponsor = parseAdUnit(getStringForKey("sponsor"));
        interstitial = parseAdUnit(getStringForKey("interstitial"));
        banner = parseAdUnit(getStringForKey("banner"));
        newsstandBanners = parseAdUnit(getStringForKey("newsstandBanners"));
        programmaticAdv = parseAdUnit(getStringForKey("programmaticAdv"));
        return ret;
    }

    public String getBannerCustomerUrl() {
        return banner.getStringForKey("customerUrl");
    }

    public String getInterstitialCustomerUrl() {
        return interstitial.getStringForKey("customerUrl");
    }

    @NonNull
    public ArrayList<String> getNewsstandCustomerUrls() {
        // Builds a fresh list on every call, so isNewsstandBannersEnabled re-validates all the
        // URLs each time it runs.
        ArrayList<String> urls = new ArrayList<>();
        Object urlsObject = newsstandBanners.getObjectForKey("customerUrls");
        if (urlsObject != null && urlsObject instanceof JSONArray) {
            int arraySize = ((JSONArray) urlsObject).length();
            for (int i = 0; i < arraySize; i++) {
                try {
                    String url = (String) ((JSONArray) urlsObject).get(i);
                    if (!(StringUtils.isEmpty(url))) {
                        // Removing spaces only tests that the entry is not made of spaces alone.
                        // The value kept is url.trim(), so an entry with spaces around a valid URL
                        // is kept in trimmed form.
                        String trimmedUrl = url.replace(" ", "");
                        if (trimmedUrl.length() > 0) {
                            trimmedUrl = url.trim();
                            if (Patterns.WEB_URL.matcher(trimmedUrl).matches()) {
                                urls.add(trimmedUrl);
                            }
                        }
                    }
                } catch (JSONException | ClassCastException e) {
                    e.printStackTrace();
                }
            }
        }
        return urls;
    }

    public String getSettingsFileUrl() {
        return programmaticAdv.getStringForKey("settingsFileUrl");
    }

    public String getSponsorCustomerUrl() {
        return sponsor.getStringForKey("customerUrl");
    }

    public boolean isBannerEnabled() {
        boolean customerUrlAvailable = !StringUtils.isEmpty(getBannerCustomerUrl());
        return customerUrlAvailable && (Boolean) banner.getObjectForKey("enabled");
    }

    public boolean isInterstitialEnabled() {
        boolean customerUrlAvailable = !StringUtils.isEmpty(getInterstitialCustomerUrl());
        return customerUrlAvailable && (Boolean) interstitial.getObjectForKey("enabled");
    }

    public String getInterstitialRefreshUrl() {
        return interstitial.getStringForKey("refresh");
    }

    public boolean isNewsstandBannersEnabled() {
        // Needs data for the unit, a true flag and at least one URL that passes the checks in
        // getNewsstandCustomerUrls.
        return newsstandBanners.hasData() && (Boolean) newsstandBanners.getObjectForKey("enabled") && getNewsstandCustomerUrls().size() > 0;
    }

    private class AdUnit extends JsonConfig<AdUnit> {
    }

}
