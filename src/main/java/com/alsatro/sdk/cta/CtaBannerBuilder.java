/*
 * Turns a multi-creative material, a slot position and an optional OpenRTB bid into the data for a
 * click banner. build reads the VAST inline, click-through and video for the slot, and pulls
 * native assets out of the bid's adm JSON with parseNative. It then picks each text with
 * firstNonEmpty in the order native asset, VAST inline, bid ext, and parseRating turns the rating
 * into a star string. All methods are static and share no state.
 */
package com.alsatro.sdk.cta;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alsatro.sdk.ads.bean.MultiCreativeMaterial;
import com.alsatro.sdk.ads.bean.VAST;
import com.alsatro.sdk.common.proto.AdData;

import java.io.File;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/** 将 {@link MultiCreativeMaterial} + OpenRTB Bid 组装成 {@link ClickBannerData}。 */
public final class CtaBannerBuilder {

    /** 根据 rating 数值返回星级字符串；非数字时原样返回。 */
    public static String parseRating(String rating) {
        if (TextUtils.isEmpty(rating)) return null;
        try {
            // Example: "4.3" rounds to 4 stars, giving "★★★★☆ 4.3"; "7" is clamped to 5 filled
            // stars, but the text keeps the raw "7.0".
            double score = Double.parseDouble(rating.trim());
            int stars = (int) Math.round(Math.max(0, Math.min(5, score)));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 5; i++) {
                sb.append(i < stars ? '★' : '☆');
            }
            sb.append(' ').append(String.format(Locale.US, "%.1f", score));
            return sb.toString();
        } catch (NumberFormatException ignored) {
            return rating;
        }
    }

    /**
     * 从 OpenRTB adm 中覆盖渲染字段:
     *  native.assets[].id = 1 → img.url (icon)
     *  native.assets[].id = 2 → title.text
     *  native.assets[].id = 3 → data.value (desc)
     *  native.assets[].id = 4 → data.value (CTA)
     *  其他 → data.type = 3 时的首个 data.value (rating)
     */
    public static final class NativeAssets {
        public String imageUrl;
        public String title;
        public String description;
        public String rating;
        public String ctaText;
    }

    public static NativeAssets parseNative(String admJson) {
        NativeAssets out = new NativeAssets();
        // A cheap substring check skips JSON parsing for adm that cannot hold a native object;
        // every early return gives an instance with all fields null.
        if (TextUtils.isEmpty(admJson) || !admJson.contains("native")) return out;
        try {
            JSONObject root = new JSONObject(admJson);
            JSONObject nat = root.optJSONObject("native");
            if (nat == null) return out;
            JSONArray assets = nat.optJSONArray("assets");
            if (assets == null) return out;
            for (int i = 0; i < assets.length(); i++) {
                JSONObject o = assets.optJSONObject(i);
                if (o == null) continue;
                // optInt yields 0 when id is missing, so such assets fall into the rating branch;
                // for ids 1 to 4 a later asset overwrites an earlier one.
                int id = o.optInt("id");
                if (id == 1) {
                    JSONObject img = o.optJSONObject("img");
                    if (img != null) out.imageUrl = img.optString("url");
                } else if (id == 2) {
                    JSONObject title = o.optJSONObject("title");
                    if (title != null) out.title = title.optString("text");
                } else if (id == 3) {
                    JSONObject data = o.optJSONObject("data");
                    if (data != null) out.description = data.optString("value");
                } else if (id == 4) {
                    JSONObject data = o.optJSONObject("data");
                    if (data != null) out.ctaText = data.optString("value");
                } else {
                    JSONObject data = o.optJSONObject("data");
                    if (data != null && data.optInt("type", -1) == 3
                            && TextUtils.isEmpty(out.rating)) {
                        out.rating = data.optString("value");
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        // Any parse failure is swallowed; fields assigned before the failure remain in the result.
        return out;
    }

    /** 按优先级返回第一个非空字符串；全部为空返回 null。 */
    public static String firstNonEmpty(String... values) {
        if (values == null) return null;
        for (String v : values) {
            if (!TextUtils.isEmpty(v)) return v;
        }
        return null;
    }

    /**
     * 合并已解析的 Creative 资产（标题 / 描述 / ctaUrl / videoFile / videoUrl）与 OpenRTB bid（adm native 资产、ext 中的 title / desc）。
     * 当标题、描述与 ctaUrl 均为空时返回 null，调用方可跳过 banner 展示。
     */
    @Nullable
    public static ClickBannerData build(@Nullable MultiCreativeMaterial m
            , int pos
            , @Nullable AdData.BidResponse.SeatBid.Bid bid) {
        if (m == null) return null;
        // — Creative 资产 —
        VAST.Ad.InLine inLine = null;
        // Only pos 0 and 1 select an inline and video clicks; other values leave both null.
        if (pos == 0) inLine = m.getFirstInLine();
        else if (pos == 1) inLine = m.getSecondInLine();
        VAST.Ad.InLine.Creatives.Creative.Linear.VideoClicks videoClicks = null;
        if (pos == 0) videoClicks = m.getFirstVideoClicks();
        else if (pos == 1) videoClicks = m.getSecondVideoClicks();
        String ctaUrl = videoClicks != null ? videoClicks.getClickThrough() : null;
        // Unlike the inline lookup, any pos other than 0 reads the second video file and URL.
        File videoFile = pos == 0 ? m.getFirstVideoFile() : m.getSecondVideoFile();
        String videoUrl = pos == 0 ? m.getFirstVideoUrl() : m.getSecondVideoUrl();

        // 解析 adm 中的 native 资产
        NativeAssets nat = parseNative(bid != null ? bid.getAdm() : null);
        // Example: native title empty, VAST ad title "Puzzle", ext title "X" gives "Puzzle".
        String title = firstNonEmpty(
                nat.title,
                inLine != null ? inLine.getAdTitle() : null,
                bid != null && bid.hasExt() ? bid.getExt().getTitle() : null);
        String desc = firstNonEmpty(
                nat.description,
                inLine != null ? inLine.getDescription() : null,
                bid != null && bid.hasExt() ? bid.getExt().getDesc() : null);
        // The icon URL comes only from the native img asset; the presenter falls back to a video
        // frame when it is empty.
        String imageUrl = nat.imageUrl;

        String rating = parseRating(nat.rating);
        String ctaText = !TextUtils.isEmpty(nat.ctaText) ? nat.ctaText : "INSTALL";

        // With no title, description or click-through there is nothing to show or open, so the
        // caller gets null.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(desc) && TextUtils.isEmpty(ctaUrl)) {
            return null;
        }
        // 标题为空时以描述作标题，二者皆空时用 "App"
        String finalTitle;
        String finalDesc;
        if (!TextUtils.isEmpty(title)) {
            finalTitle = title;
            finalDesc = desc;
        } else if (!TextUtils.isEmpty(desc)) {
            // 无标题：以描述作主文案
            finalTitle = desc;
            // Example: title empty and desc "Fast VPN" gives title "Fast VPN" with no subtitle, so
            // the text is not shown twice.
            finalDesc = null;
        } else {
            // 仅 CTA
            finalTitle = "App";
            // Reached only when ctaUrl is non-empty, since the earlier check returned null
            // otherwise.
            finalDesc = null;
        }

        return new ClickBannerData(
                imageUrl,
                finalTitle, finalDesc, rating, ctaText,
                ctaUrl, videoFile, videoUrl);
    }
}
