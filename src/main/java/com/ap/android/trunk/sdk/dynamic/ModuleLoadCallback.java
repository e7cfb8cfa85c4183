/*
 * Callback for module loading with numeric stage codes from 101 to 109 and error codes 200 to 202.
 * It has a success hook and a failure hook; the failure hook carries a code and a message.
 */
package com.ap.android.trunk.sdk.dynamic;

public interface ModuleLoadCallback {

    int STATE_LOAD_START = 101;
    int STATE_DOWNLOAD_START = 102;
    int STATE_DOWNLOADING = 103;
    int STATE_DOWNLOAD_FINISHED = 104;
    int STATE_UNZIP_START = 105;
    int STATE_UNZIP_FINISHED = 106;
    int STATE_LOAD_SUCCESS = 108;
    int STATE_LOAD_FAILED = 109;

    int ERROR_NETWORK = 200;
    int ERROR_PARSE = 201;
    int ERROR_VERIFY = 202;

    void onSuccess();

    void onFailure(int errorCode, String message);

}
