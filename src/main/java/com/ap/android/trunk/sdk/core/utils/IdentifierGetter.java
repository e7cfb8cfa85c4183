/*
 * Looks up a resource id by name in the app's own package for the layout, id and drawable types.
 * The result is 0 when nothing matches.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.content.Context;

/**
 * 按名称查找应用资源 id，找不到时为 0
 */
public final class IdentifierGetter {
    public static int getLayoutIdentifier(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getIDIdentifier(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    public static int getDrawableIdentifier(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }

    private static int getIdentifier(Context context, String name, String type) {
        // A null name gives 0 without any lookup, the same as a name that isn't found.
        if (name == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
