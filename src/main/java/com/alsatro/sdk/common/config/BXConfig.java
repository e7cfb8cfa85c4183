/*
 * Privacy and consent settings a host passes to the SDK. Each setter returns the same object, so
 * calls can be chained. Every boolean defaults to true and both consent strings default to empty.
 */
package com.alsatro.sdk.common.config;

/**
 * The host's privacy settings for BlueXSdk.init.
 */
public class BXConfig {

    public boolean canGetGAID = true;
    public boolean isAdult = true;
    public boolean ccpaConsent = true;
    public boolean gdprConsent = true;
    public String tcfConsentString = "";
    public String gppString = "";

    /**
     * This flag's setter is named isCanGetGAID, not with a set prefix like the others.
     */
    public BXConfig isCanGetGAID(boolean canGetGAID) {
        this.canGetGAID = canGetGAID;
        return this;
    }

    public BXConfig setIsAdult(boolean isAdult) {
        this.isAdult = isAdult;
        return this;
    }

    public BXConfig setCCPAConsent(boolean ccpaConsent) {
        this.ccpaConsent = ccpaConsent;
        return this;
    }

    public BXConfig setGDPRConsent(boolean gdprConsent) {
        this.gdprConsent = gdprConsent;
        return this;
    }

    public BXConfig setTCFConsentString(String tcfConsentString) {
        this.tcfConsentString = tcfConsentString;
        return this;
    }

    public BXConfig setGPPString(String gppString) {
        this.gppString = gppString;
        return this;
    }
}
