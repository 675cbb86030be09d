/*
 * Drives each listener entry through a queueing executor. check feeds one successful and one
 * failed stub task, runs what was queued and compares what reached the listener, then repeats with
 * a cancel in between and expects nothing. The stub tasks only answer state reads; their
 * registrations are no-ops.
 */
package com.google.android.gms.tasks;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

public class TasksTest {
    private final List<Runnable> queued = new ArrayList<>();
    /**
     * Collecting runs instead of running them lets the test run them later, after cancel.
     */
    private final Executor executor = queued::add;
    private final List<Object> delivered = new ArrayList<>();

    private static Task<String> task(final boolean successful) {
        return new Task<String>() {
            public Task<String> addOnFailureListener(OnFailureListener listener) { return this; }
            public Task<String> addOnFailureListener(Executor executor, OnFailureListener listener) { return this; }
            public Task<String> addOnSuccessListener(Executor executor, OnSuccessListener<? super String> listener) { return this; }
            public boolean isComplete() { return true; }
            public boolean isSuccessful() { return successful; }
            public String getResult() { return "resultado"; }
            // Only the failed stub has an exception, and its message falhou is what the failure
            // listener records.
            public Exception getException() { return successful ? null : new IllegalStateException("falhou"); }
        };
    }

    private void check(ListenerEntry<String> listener, Object... expected) {
        Task<String> ok = task(true);
        Task<String> failed = task(false);
        listener.onComplete(ok);
        listener.onComplete(failed);
        for (Runnable run : queued) run.run();
        assertEquals(Arrays.asList(expected), delivered);

        // Cleared after it was scheduled, or before: nothing more is delivered.
        delivered.clear();
        queued.clear();
        listener.onComplete(ok);
        listener.onComplete(failed);
        // The two runs scheduled just before now meet a cleared listener, and the next two
        // onComplete calls schedule nothing.
        listener.cancel();
        listener.onComplete(ok);
        listener.onComplete(failed);
        for (Runnable run : queued) run.run();
        assertEquals(0, delivered.size());
    }

    @Test
    public void completeListenerGetsEveryTaskThroughTheExecutor() {
        // Expected values come in queue order: true from the successful task, false from the
        // failed one.
        check(new CompleteListenerEntry<>(executor, task -> delivered.add(task.isSuccessful())), true, false);
    }

    @Test
    public void failureListenerGetsOnlyTheFailedTasksError() {
        check(new FailureListenerEntry<String>(executor, error -> delivered.add(error.getMessage())), "falhou");
    }

    @Test
    public void successListenerGetsOnlyTheResult() {
        check(new SuccessListenerEntry<String>(executor, delivered::add), "resultado");
    }
}
