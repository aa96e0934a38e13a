/*
 * Parses the top-level configuration and, in setData, splits its sections into typed sub-configs:
 * device, in-app purchase, account login, coupons, server-side processing and freepass. Most
 * getters forward to one of those sub-configs, and a few read URLs directly from the root. A
 * sub-config field is set only when its key is present, and only the server-side processing and
 * freepass getters check for a missing section. The coupons field is always assigned, chosen
 * between the "coupons" and "dpmPromoCodes" sections.
 */
package app.config;

import java.util.List;

import com.ralsavia.reader.util.JsonConfig;

public class RootConfig extends JsonConfig<RootConfig> {

    private RedeemConfiguration freepass;

    private InAppPurchaseConfig inappPurchase;
    private RedeemConfig coupons;
    /**
     * Null when the root has no "appAccountLogin" key, so the login getters below require that
     * section.
     */
    private AccountConfig appAccountLogin;
    private AccountConfig2 device;
    private DatabaseConfig serverSideProcessing;

    public List<String> getEnabledLoginTypes() {
        return appAccountLogin.getEnabledTypes();
    }

    public String getOtpUrl() {
        return appAccountLogin.getOtpUrl();
    }

    public String getProductBundlesUrl() {
        return inappPurchase.getProductBundlesUrl();
    }

    public String getCouponsUrl() {
        return coupons.getRedeemUrl();
    }

    public String getRegisterConsumptionsUrl() {
        return inappPurchase.getRegisterConsumptionsUrl();
    }

    public String getRegisterTransactionUrl() {
        return getStringForKey("registerTransactionUrl");
    }

    public String getRestoreTransactionUrl() {
        return getStringForKey("restoreTransactionUrl");
    }

    public String getProjectsUrl() {
        return getStringForKey("projectsUrl");
    }

    public String getRegisterDeviceUrl() {
        return getStringForKey("registerDeviceUrl");
    }

    public String getUserInfoUrl() {
        return getStringForKey("userInfoUrl");
    }

    public String getFormText(String formKey) {
        return appAccountLogin.getFormText(formKey);
    }

    public String getLogoutUrl() {
        return appAccountLogin.getLogoutUrl();
    }

    public String getDeviceUrl() {
        return device.getAppAccountUrl();
    }

    public String getSyncUrl() {
        return appAccountLogin.getSyncUrl();
    }

    public String getServerSideUrl() {
        return serverSideProcessing.getDatabaseUrl();
    }

    public String getSubscriptionsUrl() {
        return inappPurchase.getSubscriptionsUrl();
    }

    public String getDeviceSetupUrl() {
        return device.getTransactionsUrl();
    }

    public String getVerifyReceiptUrl() {
        return inappPurchase.getVerifyReceiptUrl();
    }

    public boolean isCouponsEnabled() {
        return coupons.isEnabled();
    }

    public boolean isCouponsRequired() {
        return coupons.isOnlyForLoggedUser();
    }

    public boolean isInappPurchaseEnabled() {
        return inappPurchase.isEnabled();
    }

    public Boolean isBundlesEnabled() {
        return inappPurchase.isBundlesEnabled();
    }

    public boolean isAppAccountLoginEnabled() {
        return appAccountLogin.isEnabled();
    }

    public String getDeletionRequestUrl() {
        return appAccountLogin.getDeletionRequestUrl();
    }

    public boolean isServerSideProcessingEnabled() {
        // Null-checked because the section is optional, so this returns false when it is absent.
        return serverSideProcessing != null && serverSideProcessing.isEnabled();
    }

    public String getDeletionWarningText() {
        return appAccountLogin.getDeletionWarningText();
    }

    public LoginConfig getForm(String formKey) {
        return appAccountLogin.getForm(formKey);
    }

    public Boolean getSubscriptionsEnabled() {
        return inappPurchase.isSubscriptionsEnabled();
    }

    public String getLoginUrl() {
        return appAccountLogin.getLoginUrl();
    }

    public String getTransactionsUrl() {
        return appAccountLogin.getTransactionsUrl();
    }

    public String getProcessUrl() {

        // Returns an empty string, not null, when processing is off or the section lacks
        // "processUrl".
        if (isServerSideProcessingEnabled() && serverSideProcessing.hasKey("processUrl")) {
            return serverSideProcessing.getStringForKey("processUrl");
        }

        return "";
    }

    public PromoType getCouponsType() {
        return coupons.getType();
    }

    public boolean isFreepassEnabled() {
        // Freepass is optional: an absent section means disabled, and getFreepassUrl then returns
        // null.
        return freepass != null && freepass.isEnabled();
    }

    public String getFreepassUrl() {
        return freepass != null ? freepass.getRedeemUrl() : null;
    }

    @Override
    public RootConfig setData(String data) {
        // The parent parses first so that hasKey and getStringForKey below see the new data.
        RootConfig ret = super.setData(data);

        if (this.hasKey("device")) {
            device = new AccountConfig2().setData(getStringForKey("device"));
        }

        if (this.hasKey("inappPurchase")) {
            inappPurchase = new InAppPurchaseConfig().setData(getStringForKey("inappPurchase"));
        }

        if (this.hasKey("appAccountLogin")) {
            appAccountLogin = new AccountConfig().setData(getStringForKey("appAccountLogin"));
        }

        // Picks "coupons" first and falls back to "dpmPromoCodes" when coupons are missing or
        // disabled. The selection at the end of setData then assigns this.coupons again.
        if (this.hasKey("coupons")) {
            coupons = new RedeemConfig().setData(getStringForKey("coupons"));
            coupons.setType(PromoType.DEFAULT);
        }

        if ((coupons == null || !coupons.isEnabled()) && this.hasKey("dpmPromoCodes")) {
            coupons = new RedeemConfig().setData(getStringForKey("dpmPromoCodes"));
            coupons.setType(PromoType.DPM_PROMO_CODE);
        }

        if (this.hasKey("serverSideProcessing")) {
            serverSideProcessing = new DatabaseConfig().setData(getStringForKey("serverSideProcessing"));
        }

        if (this.hasKey("freepass")) {
            freepass = new RedeemConfiguration().setData(getStringForKey("freepass"));
        }

        // The coupon configuration is parsed again; enabled DPM promo codes take precedence
        RedeemConfig coupons = new RedeemConfig();
        RedeemConfig dpmPromoCodes = new RedeemConfig();

        if (this.hasKey("coupons")) {
            coupons.setData(getStringForKey("coupons"));
        }

        if (this.hasKey("dpmPromoCodes")) {
            dpmPromoCodes.setData(getStringForKey("dpmPromoCodes"));
            dpmPromoCodes.setType(PromoType.DPM_PROMO_CODE);
        }

        // With both sections enabled, the field takes dpmPromoCodes. With neither present, it
        // takes a RedeemConfig that was never given data, and that object's isEnabled then decides
        // isCouponsEnabled.
        if (dpmPromoCodes.isEnabled()) {
            this.coupons = dpmPromoCodes;
        } else {
            this.coupons = coupons;
        }

        return ret;
    }
}
