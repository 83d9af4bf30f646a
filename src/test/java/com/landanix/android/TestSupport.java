/*
 * Shared helpers for the Robolectric tests: a local HTTP server stands in for the web, the app
 * folder is emptied before each test, and waitUntil drives the main looper while other work
 * finishes. The server is one static field, so serve() stops any earlier server, url() needs a
 * running one, and stop() should run after each test.
 */
package com.landanix.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.landanix.android.AppUtils.Utils;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Pages and files served on 127.0.0.1, the app folder emptied, and the main thread run until a
 * condition holds.
 */
public class TestSupport {
    public static HttpServer server;

    /** Serves each path given, as path then body, on a new port of 127.0.0.1. */
    public static void serve(Object... pathsAndBodies) throws IOException {
        stop();
        // Port 0 lets the system pick a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        for (int i = 0; i < pathsAndBodies.length; i += 2) {
            // Arguments must come in path and body pairs; an odd count fails with an index error
            // at the last path.
            final Object body = pathsAndBodies[i + 1];
            server.createContext((String) pathsAndBodies[i], exchange -> {
                // A byte[] goes out as is and anything else is cast to String and sent as UTF-8;
                // the length is set up front, so the response has a fixed length.
                byte[] bytes = body instanceof byte[] ? (byte[]) body : ((String) body).getBytes("UTF-8");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
        }
        server.start();
    }

    public static String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public static void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** An empty app folder. */
    public static File folder() {
        File folder = new File(Utils.FOLDER_PATH);
        File[] files = folder.listFiles();
        // listFiles() gives null while the folder doesn't exist, so the first call only creates
        // it.
        if (files != null) for (File file : files) deleteAll(file);
        folder.mkdirs();
        return folder;
    }

    static void deleteAll(File file) {
        File[] files = file.listFiles();
        if (files != null) for (File child : files) deleteAll(child);
        // Children go first because a folder must be empty before File.delete() succeeds.
        file.delete();
    }

    /** Runs the main thread until the condition holds; fails after ten seconds. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("condition not met in time");
            // idleFor moves the paused main looper's clock on by 20 ms and runs what is due, while
            // the sleep gives other threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }
}
