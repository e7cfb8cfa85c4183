package com.ap.android.trunk.sdk.others.download;

/**
 * 一个资源下载任务的请求
 */
public final class DownloadRequest {
}
