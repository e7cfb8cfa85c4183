/*
 * Builds the single impression that a bid request carries, from a placement config. One shared
 * instance serves all callers and keeps no state.
 */
package com.alsatro.sdk.bidding;

import com.alsatro.sdk.ads.config.BXAdConfig;
import com.alsatro.sdk.common.proto.AdData;

import java.util.UUID;

/**
 * Builds the impression of a bid request from what the host asks to load.
 */
public final class ImpBuilder {

    public static final ImpBuilder INSTANCE = new ImpBuilder();

    public static ImpBuilder getInstance() {
        return INSTANCE;
    }

    /**
     * The placement at the size the host gave it (a splash's template view).
     */
    public AdData.BidRequest.Imp buildImp(BXAdConfig config) {
        // Width comes from the config's templateViewWidth field and height from getAdHeight.
        return buildImp(config, config.templateViewWidth, config.getAdHeight());
    }

    public AdData.BidRequest.Imp buildImp(BXAdConfig config, int width, int height) {
        // Every call gets a fresh random UUID as its id, so impressions for the same placement
        // still differ. The tag id is the code id as text.
        return AdData.BidRequest.Imp.newBuilder()
            .setId(UUID.randomUUID().toString())
            .setTagid(String.valueOf(config.getCodeId()))
            .setW(width)
            .setH(height)
            .build();
    }
}
