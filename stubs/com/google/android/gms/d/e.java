// Replacement for Google Play services' completion listener with its executor (not served by
// Maven Central).
package com.google.android.gms.d;

import java.util.concurrent.Executor;

final class e<TResult> {
    private final Executor executor;
    private final a_2<TResult> listener;

    e(Executor executor, a_2<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * Runs the listener with the finished task on the executor
     */
    void a(final b<TResult> task) {
        executor.execute(() -> listener.a(task));
    }
}
