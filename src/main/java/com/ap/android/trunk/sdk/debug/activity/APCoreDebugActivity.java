/*
 * A debug screen with a set of view fields, a list of log lines and a routine that writes a bitmap
 * to a file. onCreate, setupViews and bindListeners pass this activity and a fixed integer to
 * JniLib1729765002, so view setup and listener wiring happen there. The numbered companion classes
 * get at logLines through the static accessor.
 */
package com.ap.android.trunk.sdk.debug.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class APCoreDebugActivity extends Activity {

    private static final String debugTag = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    /**
     * Shared with the companion classes through access$34300.
     */
    private List<String> logLines = new ArrayList<String>();
    private String fileName = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    ImageView imageView;
    TextView textView;
    Button button;
    TextView packageView;
    TextView deviceView;
    TextView statusView;
    TextView resultView;
    TextView channelView;
    TextView versionView;
    TextView logView;

    private static String emptyText = "";

    /**
     * Returns the live list itself, not a copy, so changes made by the caller show up in this
     * activity.
     */
    static List access$34300(APCoreDebugActivity activity) {
        return activity.logLines;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JniLib1729765002.cV(this, savedInstanceState, 3684);
    }

    /**
     * Writes the bitmap as a JPEG under the app's external files directory, using the name held in
     * fileName; an earlier file with that name is replaced.
     */
    private void saveBitmap(Bitmap bm) {
        File saveFile = null;
        try {
            File folder = getExternalFilesDir(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            saveFile = new File(folder.getAbsolutePath() + File.separator + fileName);
            // The old file is deleted and then created again so the stream starts from an empty
            // file; after a successful delete the second check is true.
            if (saveFile.exists()) {
                saveFile.delete();
            }
            if (!saveFile.exists()) {
                saveFile.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(saveFile);
            // 100 is the top of the 0 to 100 JPEG quality range.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            // Any exception from these steps is logged and passed to CoreUtils.handleExceptions,
            // and the method returns normally.
            LogUtils.e(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "", e);
            CoreUtils.handleExceptions(e);
        }
    }

    private void setupViews() {
        JniLib1729765002.cV(this, 3685);
    }

    private void bindListeners() {
        JniLib1729765002.cV(this, 3686);
    }
}
