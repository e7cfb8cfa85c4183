/*
 * Downloads through FileDownloader from a local HttpServer and records the listener's callbacks as
 * short text. The server serves fixed bytes only at /app.apk; any other path gets the server's
 * default 404. Each test starts a task into a temporary folder, then polls until completed or
 * error appears or ten seconds pass. It then compares the event list and the folder's contents.
 */
package com.ap.android.trunk.sdk.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {
    /**
     * The body and length of the only file served. The length also appears in the pending and
     * progress events.
     */
    private static final byte[] APK = "apk bytes".getBytes();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    private final List<String> events = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which url reads back; a backlog of 0 uses the
        // default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            // A declared length equal to the body lets the downloader know the total up front, and
            // pending reports it.
            exchange.sendResponseHeaders(200, APK.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(APK);
            }
        });
        // With no executor set, exchanges run on the server's own thread, so requests are served
        // while the test thread polls.
        server.start();
    }

    @After
    public void stopServer() {
        // Delay 0 stops at once without waiting for open exchanges.
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private BaseDownloadTask download(String path) throws Exception {
        // The true flag passes the folder as a directory. The test then expects the file to take
        // its name, app.apk, from the URL.
        BaseDownloadTask task = FileDownloader.getImpl().create(url(path))
                .setPath(folder.getRoot().getPath(), true)
                .setListener(new FileDownloadListener() {
                    @Override
                    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        events.add("pending " + totalBytes);
                    }

                    @Override
                    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        events.add("progress " + soFarBytes);
                    }

                    @Override
                    public void completed(BaseDownloadTask task) {
                        events.add("completed");
                    }

                    @Override
                    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        events.add("paused");
                    }

                    @Override
                    public void error(BaseDownloadTask task, Throwable e) {
                        events.add("error");
                    }

                    @Override
                    public void warn(BaseDownloadTask task) {
                        events.add("warn");
                    }
                });
        task.start();
        long end = System.currentTimeMillis() + 10000;
        // Each turn idles the main looper so callbacks queued there reach events. The 10000 ms
        // deadline keeps a stalled download from hanging the test.
        while (!events.contains("completed") && !events.contains("error") && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        return task;
    }

    @Test
    public void downloadsTheFileIntoTheDirectory() throws Exception {
        BaseDownloadTask task = download("/app.apk");
        // A single progress event carrying the full length shows these small bytes arrive in one
        // step.
        assertEquals(List.of("pending " + APK.length, "progress " + APK.length, "completed"), events);
        File file = new File(task.getTargetFilePath());
        assertEquals("app.apk", file.getName());
        assertArrayEquals(APK, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void missingFileEndsInAnError() throws Exception {
        download("/gone.apk");
        // A 404 yields only error, with no pending event, and leaves the folder empty, with no
        // partial file.
        assertEquals(List.of("error"), events);
        assertTrue(folder.getRoot().list().length == 0);
    }
}
