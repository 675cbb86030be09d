package com.google.android.gms.e;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

public class TasksTest {
    private final List<Runnable> queued = new ArrayList<>();
    private final Executor executor = queued::add;
    private final List<Object> delivered = new ArrayList<>();

    private static e<String> task(final boolean successful) {
        return new e<String>() {
            public e<String> a(b listener) { return this; }
            public e<String> a(Executor executor, b listener) { return this; }
            public e<String> a(Executor executor, c<? super String> listener) { return this; }
            public boolean a() { return true; }
            public boolean b() { return successful; }
            public String c() { return "resultado"; }
            public Exception d() { return successful ? null : new IllegalStateException("falhou"); }
        };
    }

    private void check(o<String> listener, Object... expected) {
        e<String> ok = task(true);
        e<String> failed = task(false);
        listener.a(ok);
        listener.a(failed);
        for (Runnable run : queued) run.run();
        assertEquals(Arrays.asList(expected), delivered);

        // Cleared after it was scheduled, or before: nothing more is delivered.
        delivered.clear();
        queued.clear();
        listener.a(ok);
        listener.a(failed);
        listener.a();
        listener.a(ok);
        listener.a(failed);
        for (Runnable run : queued) run.run();
        assertEquals(0, delivered.size());
    }

    @Test
    public void completeListenerGetsEveryTaskThroughTheExecutor() {
        check(new i<>(executor, task -> delivered.add(task.b())), true, false);
    }

    @Test
    public void failureListenerGetsOnlyTheFailedTasksError() {
        check(new k<String>(executor, error -> delivered.add(error.getMessage())), "falhou");
    }

    @Test
    public void successListenerGetsOnlyTheResult() {
        check(new m<String>(executor, delivered::add), "resultado");
    }
}
