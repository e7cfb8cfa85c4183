// Stand-in for the TradPlus SDK's error (an ad mediation host's API): the error type an adapter
// names, with the network's code and message.
package com.tradplus.ads.base.common;

public class TPError {
    private final String tpErrorCode;
    private String errorCode;
    private String errorMessage;

    public TPError() {
        this(null);
    }

    public TPError(String tpErrorCode) {
        this.tpErrorCode = tpErrorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getTpErrorCode() {
        return tpErrorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
