/*
 * Plain View subclass with only a constructor; all placement and removal are done by callers.
 */
package com.ap.android.trunk.sdk.others.cover;

import android.content.Context;
import android.view.View;

/**
 * 盖在窗口根视图上的一层，原生广告移除时一并移除
 */
public class CoverLayer extends View {
    public CoverLayer(Context context) {
        super(context);
    }
}
