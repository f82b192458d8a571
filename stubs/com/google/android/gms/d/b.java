// Replacement for Google Play services' task (not served by Maven Central).
package com.google.android.gms.d;

import java.util.concurrent.Executor;

public abstract class b<TResult> {

    /**
     * Adds a listener that the executor runs once the task is complete
     */
    public abstract b<TResult> a(Executor executor, a_2<TResult> onCompleteListener);

    /**
     * Whether the task completed without an exception
     */
    public abstract boolean a();

    public abstract Exception b();
}
