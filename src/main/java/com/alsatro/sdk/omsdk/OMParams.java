/*
 * Holds the three values the OM SDK verification step needs: the script URL, the vendor key and
 * the vendor parameters. Fields start as "" and setters store whatever they are given, null
 * included, so a fresh instance fails the empty checks in OMSDKManager and AdSessionUtil.
 */
package com.alsatro.sdk.omsdk;

public class OMParams {

    public String  verifyUrl    = "";
    public String vendorKey  = "";
    public String verifyParams = "" ;

    public String getVendorKey() {
        return vendorKey;
    }

    public void setVendorKey(String vendorKey) {
        this.vendorKey = vendorKey;
    }

    public String getVerifyParams() {
        return verifyParams;
    }

    public void setVerifyParams(String verifyParams) {
        this.verifyParams = verifyParams;
    }

    public String getVerifyUrl() {
        return verifyUrl;
    }

    public void setVerifyUrl(String verifyUrl) {
        this.verifyUrl = verifyUrl;
    }

    @Override
    public String toString() {
        return "{" +
                "verifyUrl='" + verifyUrl + '\'' +
                ", vendorKey='" + vendorKey + '\'' +
                ", verifyParams='" + verifyParams + '\'' +
                '}';
    }
}
