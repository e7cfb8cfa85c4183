/*
 * Hands the runnable to the executor the caller passes, on the caller's thread.
 */
package com.ap.android.trunk.sdk.others.task;

import android.content.Context;

import java.util.concurrent.Executor;

public final class TaskRunner {
    public static void submit(Context context, Runnable runnable, Executor executor) {
        executor.execute(runnable);
    }
}
