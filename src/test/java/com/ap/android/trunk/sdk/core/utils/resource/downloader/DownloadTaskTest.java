/*
 * Checks the step that finishes a resource download by running it directly against a stub task and
 * recording, in order, every listener callback and the task's own onComplete in one list. The task
 * builder and the proxy listener both append to that list, and each test then asserts the exact
 * sequence. A third test submits two blocking jobs to the shared download executor to see whether
 * they can be running at the same time.
 */
package com.ap.android.trunk.sdk.core.utils.resource.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

// The step that ends a resource download: its constructor is native, so the test hands it its task.
// Rescheduled downloads share one executor, which runs them side by side.
@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {
    /**
     * JUnit makes a new test instance per test method, so each test starts with an empty log.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * The stub is always downloadable with a fixed key and zero content length; prepareFails makes
     * onPrepare throw, which is the only difference between the first two tests.
     */
    private DownloadTask task(final boolean prepareFails) {
        DownloadTask task = new DownloadTask() {
            @Override
            public boolean canDownload() {
                return true;
            }

            @Override
            public String getKey() {
                return "key";
            }

            @Override
            public long getContentLength() {
                return 0;
            }

            @Override
            protected void onPrepare() {
                if (prepareFails) {
                    throw new IllegalStateException("no space");
                }
            }

            @Override
            protected void onComplete() {
                calls.add("onComplete");
            }
        };
        task.listener = (DownloadListener2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{DownloadListener2.class}, (proxy, method, args) -> {
                    // The second argument is appended when there is one, so an entry like
                    // "onProgress 0" records the value passed.
                    calls.add(method.getName() + (args.length > 1 ? " " + args[1] : ""));
                    return null;
                });
        return task;
    }

    private void finish(DownloadTask task) {
        // The task is given both to the constructor and to the field before run is called.
        DownloadTask$6 step = new DownloadTask$6(task);
        step.task = task;
        step.run();
    }

    @Test
    public void preparedDownloadCompletesAndReportsProgress() {
        finish(task(false));
        // The order is asserted as well as the contents: success first, then completion, then
        // progress at zero.
        assertEquals(List.of("onSuccess", "onComplete", "onProgress 0"), calls);
    }

    @Test
    public void failedPreparationReportsAnError() {
        finish(task(true));
        assertEquals("onSuccess", calls.get(0));
        // A size of exactly two means that neither onComplete nor a progress report follows the
        // error.
        assertEquals(2, calls.size());
        assertTrue(calls.get(1).startsWith("onError"));
    }

    @Test
    public void rescheduledDownloadsRunSideBySide() throws Exception {
        CountDownLatch started = new CountDownLatch(2);
        for (int i = 0; i < 2; i++) {
            DownloadExecutor.getInstance().executor.execute(() -> {
                started.countDown();
                try {
                    // Each job blocks until both jobs have counted down, or until five seconds
                    // have passed.
                    started.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
            });
        }
        // Three seconds is shorter than a job's five-second wait, so if only one job could run at
        // a time, the first would still be blocking and this await would return false.
        assertTrue(started.await(3, TimeUnit.SECONDS));
    }
}
