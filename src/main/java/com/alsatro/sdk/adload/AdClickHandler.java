package com.alsatro.sdk.adload;

import com.alsatro.sdk.common.proto.AdData;

/**
 * Click helpers for a bid.
 */
public final class AdClickHandler {

    /**
     * The close button's hit areas as "base_expanded" in dp, 100 for a value the bid leaves out.
     */
    public static String getClickHitAreaMark(AdData.BidResponse.SeatBid.Bid bid) {
        int base = 100;
        int expanded = 100;
        if (bid != null && bid.hasExt()) {
            AdData.BidResponse.SeatBid.Bid.BidExt ext = bid.getExt();
            if (ext.hasCloseBtnHitAreaDp()) {
                base = ext.getCloseBtnHitAreaDp();
            }
            if (ext.hasCloseBtnHitAreaExpandToDp()) {
                expanded = ext.getCloseBtnHitAreaExpandToDp();
            }
        }
        return base + "_" + expanded;
    }
}
