/*
 * Adds a source name to BXAdConfig and derives the bidding flag from it.
 */
package com.alsatro.sdk.ads.config;

/**
 * The ad config a mediation adapter builds; source names the adapter.
 */
public class InternalAdConfig extends BXAdConfig {

    public String source;

    /**
     * TradPlus's "tradplus" adapters bid client-side; the others load without bidding.
     */
    public static InternalAdConfig create(String codeId, String source) {
        InternalAdConfig config = new InternalAdConfig();
        config.codeId = codeId;
        config.source = source;
        // An exact, case-sensitive match against the literal, so a null source or "TradPlus" gives
        // false.
        config.bidding = "tradplus".equals(source);
        return config;
    }
}
