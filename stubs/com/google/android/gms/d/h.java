// Replacement for Google Play services' queue of task listeners (not served by Maven Central).
package com.google.android.gms.d;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

final class h<TResult> {
    private final Queue<e<TResult>> queue = new ConcurrentLinkedQueue<>();

    void a(e<TResult> listener) {
        queue.add(listener);
    }

    /**
     * Hands the finished task to each queued listener once, emptying the queue
     */
    void a(b<TResult> task) {
        for (e<TResult> listener; (listener = queue.poll()) != null; ) {
            listener.a(task);
        }
    }
}
