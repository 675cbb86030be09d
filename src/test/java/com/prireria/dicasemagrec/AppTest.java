/*
 * Base for the app's Robolectric tests. serveSite copies the stub site into a per-test temporary
 * folder and starts the stub server on it, so tests can edit or delete files freely, and
 * stopServer shuts it down after each test. waitFor polls by draining the main looper, since the
 * app's loaders post their results there.
 */
package com.prireria.dicasemagrec;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import stubs.StubServer;

/** The tests' helpers: the stub server on a copy of stubs/site, and waiting on the app's threads. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    void serveSite() throws Exception {
        Path sample = Paths.get("stubs/site");
        for (Path from : (Iterable<Path>) Files.walk(sample)::iterator) {
            // relativize keeps the layout under the temp root; the start path itself maps to an
            // empty path, which resolves to the temp root that already exists.
            Path to = folder.getRoot().toPath().resolve(sample.relativize(from).toString());
            if (Files.isDirectory(from)) Files.createDirectories(to);
            else Files.copy(from, to);
        }
        server = StubServer.start(folder.getRoot());
    }

    void write(String path, String text) throws Exception {
        Files.write(folder.getRoot().toPath().resolve(path), text.getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void stopServer() {
        // Null when a test never called serveSite.
        if (server != null) server.stop(0);
    }

    /** Runs the main looper until value gives something, as the app's threads post back to it. */
    static <T> T waitFor(Callable<T> value) throws Exception {
        // Polls every 20 ms for up to 30 seconds.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.call();
            // Null and FALSE both count as not ready, so a Boolean condition such as a row-count
            // check can be waited on.
            if (result != null && !Boolean.FALSE.equals(result)) return result;
        }
        fail("timed out");
        // fail throws, so this only satisfies the method's return type.
        return null;
    }

    /** The next screen that activity starts, once it starts one. */
    static Intent nextStarted(Activity activity) throws Exception {
        return waitFor(() -> shadowOf(activity).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        // Builds and sets up the activity class named in the intent's component, passing the
        // intent so the activity reads its extras.
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }
}
