/*
 * A list adapter that turns each slot entry into one row of the debug screen. The row layout is
 * inflated through the activity's shared inflater only when no recycled view is passed in, and a
 * view holder is then reused from the view's tag or built fresh. The title comes straight from the
 * slot, and the subtitle is assembled from every ad integration the slot holds. Count, item and id
 * lookups are answered by JniLib1729765002 calls, and so is the button's click handling, so which
 * rows appear depends on what those calls return.
 */
package com.ap.android.trunk.sdk.debug.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ap.android.trunk.sdk.ad.utils.DrawableUtils;
import com.ap.android.trunk.sdk.core.utils.IdentifierGetter;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.List;

final class APADDebugActivity$1 extends BaseAdapter {
    final APADDebugActivity activity;
    final List slots;

    APADDebugActivity$1(APADDebugActivity activity, List list) {
        super();
        this.activity = activity;
        this.slots = list;
    }

    @Override
    public final View getView(int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.inflater.inflate(IdentifierGetter.getLayoutIdentifier(activity, StringHelper.bytesToString(new byte[]{}, new byte[]{})), parent, false);
        }
        // A recycled view may already carry its holder in its tag. A null tag, as on a freshly
        // inflated view, leads to a new holder built over this view.
        APADDebugActivity.ViewHolder holder = (APADDebugActivity.ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = activity.new ViewHolder(convertView);
        }
        final APADDebugActivity.SlotData item = (APADDebugActivity.SlotData) getItem(position);
        holder.titleView.setText(item.title);
        TextView textView = holder.subtitleView;
        StringBuilder builder = new StringBuilder();
        // Each integration adds one labelled block of several lines, and every line ends in a
        // newline, so a slot with two ads shows two stacked blocks.
        for (APADDebugActivity.AdIntegration ad : item.ads) {
            builder.append(StringHelper.bytesToString(new byte[]{}, new byte[]{})).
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
        // Only the newline that ends the last block is removed. The length check keeps a slot with
        // no ads from calling deleteCharAt(-1), which would throw.
        if (builder.toString().length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        textView.setText(builder.toString());
        // A new listener is set on every bind, so a click acts on this position's item rather than
        // on whichever item the recycled view showed before.
        holder.button.setOnClickListener(new View.OnClickListener() {
            {
                JniLib1729765002.cV(this, APADDebugActivity$1.this, item, 3580);
            }

            @Override
            public final void onClick(View v) {
                JniLib1729765002.cV(this, v, 3579);
            }
        });
        holder.button.setBackgroundDrawable(DrawableUtils.createSelector());
        return convertView;
    }

    @Override
    public final int getCount() {
        return JniLib1729765002.cI(this, 3581);
    }

    @Override
    public final Object getItem(int position) {
        return JniLib1729765002.cL(this, position, 3582);
    }

    @Override
    public final long getItemId(int position) {
        return JniLib1729765002.cJ(this, position, 3583);
    }
}
