/*
 * Walks the bid list in order and wraps the first bid whose adm markup is non-empty in a
 * BidSelection, along with its expiry and media kind. Null bids and bids without markup are
 * skipped, so select returns null when none qualifies.
 */
package com.alsatro.sdk.selector;

import android.text.TextUtils;

import com.alsatro.sdk.common.proto.AdData;

import java.util.List;

/**
 * Picks the bid a banner shows: the first one with markup. VAST markup makes it a video.
 */
public final class BidSelector {

    public enum MediaKind {
        IMAGE, VIDEO
    }

    public static class BidSelection {
        public final AdData.BidResponse.SeatBid.Bid bid;
        /** From the bid's exp, in ms; 0 when it gives none. */
        public final long timeout;
        public final MediaKind mediaKind;
        /**
         * Set only when mediaKind is VIDEO, and null for an image bid.
         */
        public final String vastXml;

        public BidSelection(AdData.BidResponse.SeatBid.Bid bid, long timeout, MediaKind mediaKind, String vastXml) {
            this.bid = bid;
            this.timeout = timeout;
            this.mediaKind = mediaKind;
            this.vastXml = vastXml;
        }
    }

    /**
     * Null when no bid has markup.
     */
    public static BidSelection select(List<AdData.BidResponse.SeatBid.Bid> bids) {
        if (bids == null) {
            return null;
        }
        for (AdData.BidResponse.SeatBid.Bid bid : bids) {
            String adm = bid == null ? null : bid.getAdm();
            if (TextUtils.isEmpty(adm)) {
                continue;
            }
            // exp is read as seconds: exp 30 gives 30000 ms, and a negative exp is clamped to 0.
            long timeout = Math.max(0, bid.getExp()) * 1000L;
            // The check is case-sensitive: only "<VAST" or "<vast" marks a video, so markup with
            // "<Vast" falls through to IMAGE.
            boolean video = adm.contains("<VAST") || adm.contains("<vast");
            return new BidSelection(bid, timeout, video ? MediaKind.VIDEO : MediaKind.IMAGE, video ? adm : null);
        }
        return null;
    }
}
