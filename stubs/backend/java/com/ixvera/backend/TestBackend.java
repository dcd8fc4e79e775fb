/* Backend stand-in for tests: starts it on the app's base_url port (17440) once per JVM and resets
   its store to the seeds. Call TestBackend.start() in @Before.
   Robolectric loads these classes once per sandbox (class loader); when another sandbox's server
   holds the port, it is asked to stop (GET /backend/stop) and this sandbox starts its own, so the
   store a test reads is the one the app talks to.
   Test runs of several working copies on one machine would share that port too: a JVM first takes a
   file lock (java.io.tmpdir/hotmusic-backend.lock) and keeps it until it exits, so they take turns. */
package com.ixvera.backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public final class TestBackend {

    public static final int PORT = Backend.DEFAULT_PORT;
    private static final String LOCK_KEY = "com.ixvera.backend.machineLock";

    private TestBackend() {
    }

    public static synchronized Backend start() {
        holdMachineLock();
        Backend backend = Backend.running();
        if (backend == null) {
            backend = startHere();
        }
        backend.store().reset();
        return backend;
    }

    private static Backend startHere() {
        try {
            for (int attempt = 0; ; attempt++) {
                try {
                    Backend backend = Backend.start(PORT);
                    backend.allowRemoteStop();
                    return backend;
                } catch (BindException busy) {
                    if (attempt == 50) {
                        throw busy;
                    }
                    if (attempt == 0) {
                        askToStop();
                    }
                    Thread.sleep(100);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("port " + PORT + " is taken (a backend started by hand?)", e);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Once per JVM (system properties are shared by every sandbox's class loader). */
    private static void holdMachineLock() {
        synchronized (System.getProperties()) {
            if (System.getProperties().get(LOCK_KEY) != null) {
                return;
            }
            try {
                FileChannel channel = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "hotmusic-backend.lock"),
                        StandardOpenOption.CREATE, StandardOpenOption.WRITE);
                System.getProperties().put(LOCK_KEY, channel.lock());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private static void askToStop() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + "/backend/stop").openConnection();
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException ignored) {
            // nothing answering: the port frees itself or the bind keeps failing
        }
    }
}
