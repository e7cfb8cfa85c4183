/*
 * An activity whose onCreate and private createShortcut step both hand their work to
 * JniLib1729765002.cV, each with its own number. createShortcut declares the checked
 * URISyntaxException, and an onCreate override cannot declare it, so a Java caller of
 * createShortcut would have to catch it.
 */
package com.ap.android.trunk.sdk.ad.activity;

import android.app.Activity;
import android.os.Bundle;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.net.URISyntaxException;

public class APShortcutActivity extends Activity {
    /**
     * Public, so launching code outside the class can use the same extra name. KEY_SOURCE below
     * stays private to this class.
     */
    public static final String EXTRA_TARGET = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static final String KEY_SOURCE = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    private void createShortcut() throws URISyntaxException {
        JniLib1729765002.cV(this, 243);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JniLib1729765002.cV(this, savedInstanceState, 242);
    }
}
