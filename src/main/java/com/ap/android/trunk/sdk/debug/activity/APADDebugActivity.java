/*
 * Shows a debug screen of the ad configuration. When AdConfig2 reports a valid config, a summary
 * line is written for each config entry, and each configured slot is sorted into one of five lists
 * by its type string. Each list then gets its own adapter and a count label; otherwise only the
 * empty view is shown. populateSlots turns the raw list of maps into SlotData and AdIntegration
 * objects, and the five list fields it fills are shared by onCreate, refreshSlots and
 * refreshViews. All views must be looked up in onCreate before any of those run, and the inflater
 * field must be set before an adapter draws a row.
 */
package com.ap.android.trunk.sdk.debug.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.ap.android.trunk.sdk.ad.utils.AdConfig2;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.IdentifierGetter;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.debug.widget.ScrollFitListView;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class APADDebugActivity extends Activity {
    /**
     * The tag under which populateSlots logs both the raw config list and any exception that stops
     * it.
     */
    private static final String LOG_TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static final String TYPE_KEY = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static final String TITLE_KEY = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    private TextView titleView;
    private TextView subtitleView;
    private TextView footerView;
    private ScrollFitListView defaultSlotList;
    private ScrollFitListView bannerSlotList;
    private ScrollFitListView splashSlotList;
    private ScrollFitListView nativeSlotList;
    private ScrollFitListView videoSlotList;
    private TextView summaryView;
    private TextView defaultCountView;
    private TextView bannerCountView;
    private TextView splashCountView;
    private TextView nativeCountView;
    private TextView videoCountView;
    private TextView bannerTitleView;
    private TextView splashTitleView;
    private TextView nativeTitleView;
    private TextView videoTitleView;

    private View emptyView;
    private View contentView;

    /**
     * Filled only by populateSlots, which appends without clearing, so each list holds every
     * matching slot added across all calls.
     */
    private List<SlotData> defaultSlots = new ArrayList<>();
    private List<SlotData> bannerSlots = new ArrayList<>();
    private List<SlotData> splashSlots = new ArrayList<>();
    private List<SlotData> nativeSlots = new ArrayList<>();
    private List<SlotData> videoSlots = new ArrayList<>();
    /**
     * Package-private because the adapter class inflates every row through this field; it is
     * assigned right after setContentView.
     */
    LayoutInflater inflater;

    /**
     * The adapter comes back from a JniLib call as an Object and is cast here, so every list view
     * is bound to whatever that call builds for the given slot list.
     */
    private BaseAdapter createAdapter(List<SlotData> slots) {
        return (BaseAdapter) JniLib1729765002.cL(this, slots, 3587);
    }

    private void invokeNativeAction() {
        JniLib1729765002.cV(this, 3588);
    }

    private void invokeNativeUpdate() {
        JniLib1729765002.cV(this, 3589);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CoreUtils.setFullScreenUseStatus(this);
        super.onCreate(savedInstanceState);
        setContentView(IdentifierGetter.getLayoutIdentifier(this, StringHelper.bytesToString(new byte[]{}, new byte[]{})));
        // Must be set before any adapter is attached below, since row inflation reads it.
        inflater = getLayoutInflater();

        // Each view id is resolved at run time from a resource name through IdentifierGetter
        // instead of a compiled R constant.
        summaryView = findViewById(IdentifierGetter.getIDIdentifier(this, StringHelper.bytesToString(new byte[]{}, new byte[]{})));
        defaultCountView = findViewById(IdentifierGetter.getIDIdentifier(this, StringHelper.bytesToString(new byte[]{}, new byte[]{})));
        bannerCountView = findViewById(IdentifierGetter.getIDIdentifier(this, StringHelper.bytesToString(new byte[]{}, new byte[]{})));
        splashCountView = findViewById(IdentifierGetter.getIDIdentifier(this, StringHelper.bytesToString(new byte[]{}, new byte[]{})));
        nativeCountView = findViewById(IdentifierGetter.getIDIdentifier(this, StringHelper.bytesToString(new byte[]{}, new byte[]{})));
        defaultSlotList = findViewById(IdentifierGetter.getIDIdentifier(this, StringHelper.bytesToString(new byte[]{}, new byte[]{})));
        bannerSlotList = findViewById(IdentifierGetter.getIDIdentifier(this, StringHelper.bytesToString(new byte[]{}, new byte[]{})));
        splashSlotList = findViewById(IdentifierGetter.getIDIdentifier(this, StringHelper.bytesToString(new byte[]{}, new byte[]{})));
        videoSlotList = findViewById(IdentifierGetter.getIDIdentifier(this, StringHelper.bytesToString(new byte[]{}, new byte[]{})));
        videoCountView = findViewById(IdentifierGetter.getIDIdentifier(this, StringHelper.bytesToString(new byte[]{}, new byte[]{})));
        contentView = findViewById(IdentifierGetter.getIDIdentifier(this, StringHelper.bytesToString(new byte[]{}, new byte[]{})));
        emptyView = findViewById(IdentifierGetter.getIDIdentifier(this, StringHelper.bytesToString(new byte[]{}, new byte[]{})));

        // Native
        nativeTitleView = findViewById(IdentifierGetter.getIDIdentifier(this, StringHelper.bytesToString(new byte[]{}, new byte[]{})));
        nativeSlotList = findViewById(IdentifierGetter.getIDIdentifier(this, StringHelper.bytesToString(new byte[]{}, new byte[]{})));

        // With a valid config the content is shown and the lists are filled. Otherwise only the
        // empty view is shown, and the slot lists and count labels are left untouched.
        if (AdConfig2.getInstance().isValid()) {
            emptyView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            summaryView.setText(buildSummaryText());
            // Must run before the adapters are created and the counts are read, since both use the
            // lists this call fills.
            populateSlots();
            defaultSlotList.setAdapter(createAdapter(defaultSlots));
            bannerSlotList.setAdapter(createAdapter(bannerSlots));
            splashSlotList.setAdapter(createAdapter(splashSlots));
            nativeSlotList.setAdapter(createAdapter(nativeSlots));
            videoSlotList.setAdapter(createAdapter(videoSlots));
            // The label's current text serves as the format string, and the count, turned into a
            // String by the "" prefix, is its only argument. For example, if the layout text held
            // a %s and three default slots were found, the label shows 3 in its place. Once
            // replaced, the text has no placeholder left for a later call to fill.
            defaultCountView.setText(String.format(defaultCountView.getText().toString(), "" + defaultSlots.size()));
            bannerCountView.setText(String.format(bannerCountView.getText().toString(), "" + bannerSlots.size()));
            splashCountView.setText(String.format(splashCountView.getText().toString(), "" + splashSlots.size()));
            nativeCountView.setText(String.format(nativeCountView.getText().toString(), "" + nativeSlots.size()));
            videoCountView.setText(String.format(videoCountView.getText().toString(), "" + videoSlots.size()));
        } else {
            emptyView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns quietly when there is no config list. Each element is cast to Map and its title,
     * type and ads values are cast to String, String and List. Any element or value of another
     * type, or a null type, throws; the catch at the end stops the loop there, while slots already
     * added stay in their lists.
     */
    private void populateSlots() {
        List configList = AdConfig2.getConfigList();
        if (configList == null) {
            return;
        }
        LogUtils.i(LOG_TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + configList);
        try {
            for (Object object : configList) {
                Map adSlot = (Map) object;
                APADDebugActivity.SlotData slotData = new APADDebugActivity.SlotData();
                slotData.title = (String) adSlot.get(StringHelper.bytesToString(new byte[]{(byte) 0xb2, (byte) 0xe7, (byte) 0xa3, (byte) 0xe8, (byte) 0xa7, (byte) 0xe6, (byte) 0xa7, (byte) 0xe5, (byte) 0xb6, (byte) 0xd4, (byte) 0xab, (byte) 0xef}, new byte[]{}));
                slotData.type = (String) adSlot.get(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                List<APADDebugActivity.AdIntegration> integrations = new ArrayList<>();
                // The slot is added to a list only inside this null check, so a slot whose ads
                // entry is missing appears nowhere.
                List ads = (List) adSlot.get(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                if (ads != null) {
                    for (Object adIntegrationElement : ads) {
                        // Each element is cast to Map and handed to the AdIntegration constructor,
                        // whose JniLib call fills the integration's fields.
                        integrations.add(new APADDebugActivity.AdIntegration((Map) adIntegrationElement));
                    }
                    slotData.ads = integrations;
                    // Resolve the slot type to a list index: hash first, then exact match
                    String type = slotData.type;
                    int slotIndex = 0;
                    // A type whose hash matches a case but whose text differs also gets -1, so it
                    // is dropped rather than filed under the wrong list. A null type throws here,
                    // and the catch ends the whole loop.
                    switch (type.hashCode()) {
                        case -1396342996:
                            slotIndex = type.equals(StringHelper.bytesToString(new byte[]{}, new byte[]{})) ? 2 : -1;
                            break;
                        case -1052618729:
                            slotIndex = type.equals(StringHelper.bytesToString(new byte[]{}, new byte[]{})) ? 3 : -1;
                            break;
                        case -895866265:
                            slotIndex = type.equals(StringHelper.bytesToString(new byte[]{}, new byte[]{})) ? 0 : -1;
                            break;
                        case 604727084:
                            slotIndex = type.equals(StringHelper.bytesToString(new byte[]{}, new byte[]{})) ? 1 : -1;
                            break;
                        case 1853460170:
                            slotIndex = type.equals(StringHelper.bytesToString(new byte[]{}, new byte[]{})) ? 4 : -1;
                            break;
                        default:
                            slotIndex = -1;
                            break;
                    }
                    // Indexes 0 to 4 choose the default, banner, splash, native and video lists in
                    // that order. For example, a type matching the case for hash 604727084 yields
                    // 1 and lands in bannerSlots; -1 leaves the slot out of every list.
                    switch (slotIndex) {
                        case 0:
                            defaultSlots.add(slotData);
                            break;
                        case 1:
                            bannerSlots.add(slotData);
                            break;
                        case 2:
                            splashSlots.add(slotData);
                            break;
                        case 3:
                            nativeSlots.add(slotData);
                            break;
                        case 4:
                            videoSlots.add(slotData);
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // Logged with an empty message; the config entries after the failing one are not
            // processed.
            LogUtils.e(LOG_TAG, "", e);
        }
    }

    /**
     * Repeats the valid and invalid branches of onCreate step by step. Because populateSlots
     * appends, running it again lists each slot a second time, and a count label whose placeholder
     * was already filled keeps its earlier text.
     */
    private void refreshSlots() {
        if (AdConfig2.getInstance().isValid()) {
            emptyView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            summaryView.setText(buildSummaryText());
            populateSlots();
            defaultSlotList.setAdapter(createAdapter(defaultSlots));
            bannerSlotList.setAdapter(createAdapter(bannerSlots));
            splashSlotList.setAdapter(createAdapter(splashSlots));
            nativeSlotList.setAdapter(createAdapter(nativeSlots));
            videoSlotList.setAdapter(createAdapter(videoSlots));
            defaultCountView.setText(String.format(defaultCountView.getText().toString(), "" + defaultSlots.size()));
            bannerCountView.setText(String.format(bannerCountView.getText().toString(), "" + bannerSlots.size()));
            splashCountView.setText(String.format(splashCountView.getText().toString(), "" + splashSlots.size()));
            nativeCountView.setText(String.format(nativeCountView.getText().toString(), "" + nativeSlots.size()));
            videoCountView.setText(String.format(videoCountView.getText().toString(), "" + videoSlots.size()));
        } else {
            emptyView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        }
    }

    /**
     * Writes one line per entry of getAllConfigs, with its id and its name each formatted through
     * its own pattern. The size test always holds, so only a null list returns early; an empty
     * list also yields an empty string through the builder.
     */
    private static String buildSummaryText() {
        StringBuilder builder = new StringBuilder();
        List<Map<String, Object>> configs = AdConfig2.getAllConfigs();
        AdConfig2.getConfigList();
        if (configs != null && configs.size() >= 0) {
            for (Map<String, Object> map : configs) {
                // A non-String value throws ClassCastException, which is not caught here and
                // reaches the caller in onCreate.
                String id = (String) map.get(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                String name = (String) map.get(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                builder.
                        append(String.format(StringHelper.bytesToString(new byte[]{}, new byte[]{}), id)).
                        append(String.format(StringHelper.bytesToString(new byte[]{}, new byte[]{}), name)).
                        append("\n");
            }
            return builder.toString();
        }
        return "";
    }

    /**
     * The valid-config steps without the validity check or the visibility changes, so the caller
     * must already have found the views and shown the content. Like refreshSlots, it appends to
     * the lists again.
     */
    private void refreshViews() {
        summaryView.setText(buildSummaryText());
        populateSlots();
        defaultSlotList.setAdapter(createAdapter(defaultSlots));
        bannerSlotList.setAdapter(createAdapter(bannerSlots));
        splashSlotList.setAdapter(createAdapter(splashSlots));
        nativeSlotList.setAdapter(createAdapter(nativeSlots));
        videoSlotList.setAdapter(createAdapter(videoSlots));
        defaultCountView.setText(String.format(defaultCountView.getText().toString(), "" + defaultSlots.size()));
        bannerCountView.setText(String.format(bannerCountView.getText().toString(), "" + bannerSlots.size()));
        splashCountView.setText(String.format(splashCountView.getText().toString(), "" + splashSlots.size()));
        nativeCountView.setText(String.format(nativeCountView.getText().toString(), "" + nativeSlots.size()));
        videoCountView.setText(String.format(videoCountView.getText().toString(), "" + videoSlots.size()));
    }

    /**
     * An inner class, so each holder needs an enclosing activity; the adapter builds one with
     * activity.new. Its fields are filled by the JniLib call in the constructor, which receives
     * the holder, the activity and the row view.
     */
    final class ViewHolder {
        TextView titleView;
        TextView subtitleView;
        Button button;
        APADDebugActivity activity;

        public ViewHolder(View convertView) {
            super();
            JniLib1729765002.cV(this, APADDebugActivity.this, convertView, 3586);
        }
    }

    /**
     * One configured slot, with its title, its type string and its ad integrations. The adapter
     * reads the fields directly, and populateSlots assigns them after construction.
     */
    public static class SlotData implements Serializable {
        String title;
        String type;
        List<APADDebugActivity.AdIntegration> ads;

        private List<APADDebugActivity.AdIntegration> getAds() {
            return ads;
        }

        private void setAds(List<APADDebugActivity.AdIntegration> ads) {
            this.ads = ads;
        }

        private String getType() {
            return type;
        }

        private void setType(String type) {
            this.type = type;
        }

        private String getTitle() {
            return title;
        }

        private void setTitle(String title) {
            this.title = title;
        }

        /**
         * Builds the same text as the adapter's subtitle: one block per ad, with the final newline
         * removed. An empty ads list gives an empty string, while a null list throws at the loop.
         */
        private String buildDescription() {
            StringBuilder builder = new StringBuilder();
            for (APADDebugActivity.AdIntegration ad : ads) {
                builder.
                        append(StringHelper.bytesToString(new byte[]{}, new byte[]{})).
                        append(String.format(StringHelper.bytesToString(new byte[]{}, new byte[]{}), ad.title, ad.id)).
                        append(StringHelper.bytesToString(new byte[]{}, new byte[]{})).
                        append(ad.name).
                        append("\n").
                        append(StringHelper.bytesToString(new byte[]{}, new byte[]{})).
                        append(ad.url).
                        append("\n").
                        append(StringHelper.bytesToString(new byte[]{}, new byte[]{})).
                        append(ad.count).
                        append("\n");
            }
            if (builder.toString().length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            return builder.toString();
        }

        /**
         * The JniLib call runs on the new instance before populateSlots overwrites title, type and
         * ads.
         */
        public SlotData() {
            JniLib1729765002.cV(this, 3585);
        }
    }

    /**
     * One ad entry of a slot. The adapter reads name, id, title, url and count directly to build a
     * row's subtitle.
     */
    public static class AdIntegration implements Serializable {
        String name;
        String id;
        String title;
        String url;
        int count;
        private String label;
        private String tag;

        private String getName() {
            return name;
        }

        private String getId() {
            return id;
        }

        private String getTitle() {
            return title;
        }

        private String getUrl() {
            return url;
        }

        private int getCount() {
            return count;
        }

        private String getLabel() {
            return label;
        }

        private String getTag() {
            return tag;
        }

        /**
         * The map comes unchecked from the config list, and the JniLib call fills this instance
         * from it.
         */
        public AdIntegration(Map<String, Object> map) {
            super();
            JniLib1729765002.cV(this, map, 3584);
        }
    }
}
