/*
 * Gives the SDK's ad pages two fields, mContext and mActivity. Both are set to the page itself in
 * onCreate, so they are null before onCreate runs.
 */
package com.alsatro.sdk.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * The SDK's full-screen ad pages: they reach their context and activity through mContext and
 * mActivity, set when the page is created.
 */
public class BaseActivity extends Activity {

    public Context mContext;
    public Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
    }
}
