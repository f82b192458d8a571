/*
 * Drives a generic task object through completion with a value or with an exception. Listeners go
 * to an executor that only queues runnables, so each test runs them by hand and can check when and
 * how often they fire. The assertions pin down results, error messages and repeated completion.
 */
package com.google.android.gms.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

public class TaskTest {
    private final i<String> task = new i<>();
    private final List<Runnable> queued = new ArrayList<>();
    /**
     * Queuing instead of running means a listener never runs inside the call that triggers it, so
     * the test can see that nothing ran early.
     */
    private final Executor executor = queued::add;
    private final List<b<String>> completed = new ArrayList<>();

    private void runQueued() {
        // Clearing after running keeps a runnable from being run a second time by a later call.
        queued.forEach(Runnable::run);
        queued.clear();
    }

    @Test
    public void listenersRunOnceOnTheirExecutor() {
        task.a(executor, completed::add);
        // Nothing is queued for a listener added before the task completes.
        assertTrue(queued.isEmpty());
        task.a("done");
        runQueued();
        assertEquals(List.of(task), completed);
        assertTrue(task.a());

        // Added after completion, it runs too; the first does not run again
        task.a(executor, completed::add);
        runQueued();
        assertEquals(List.of(task, task), completed);
    }

    @Test
    public void completesOnlyOnce() {
        task.a("done");
        // A second completion with a value throws, and so does one with an exception.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> task.a("again"));
        assertEquals("Task is already complete", e.getMessage());
        assertThrows(IllegalStateException.class, () -> task.a(new Exception()));

        // Unlike the throwing calls above, b with an exception only returns false once the task is
        // complete, and the earlier result stays.
        assertFalse(task.b(new Exception()));
        assertTrue(task.a());
        assertNull(task.b());
    }

    @Test
    public void failsWithException() {
        Exception failure = new Exception();
        assertTrue(task.b(failure));
        assertFalse(task.a());
        assertSame(failure, task.b());
    }

    @Test
    public void nullResultSucceedsAndNullExceptionThrows() {
        // The cast picks the exception overload, which rejects null with its own message. A null
        // string is still accepted as a successful result.
        NullPointerException e = assertThrows(NullPointerException.class, () -> task.a((Exception) null));
        assertEquals("Exception must not be null", e.getMessage());
        task.a((String) null);
        assertTrue(task.a());
    }
}
