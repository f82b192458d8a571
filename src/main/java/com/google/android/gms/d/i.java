/*
 * Holds a result that is set once, either a value or an exception, with the completion flag c and
 * both results guarded by the lock object a. Listeners are wrapped in e and queued in b; b.a(this)
 * is called after each completion and, when a listener is added to a task that is already
 * complete, from d.
 */
package com.google.android.gms.d;

import com.google.android.gms.common.internal.ad;

import java.util.concurrent.Executor;

final class i<TResult> extends b<TResult> {
    private boolean c;
    private TResult d;
    private Exception e;
    private final Object a = new Object();
    private final h<TResult> b = new h<>();

    /**
     * Called inside the lock before a setter writes, so it checks for an earlier completion while
     * c cannot change underneath it.
     */
    private final void c() {
        ad.a(!this.c, "Task is already complete");
    }

    private final void d() {
        synchronized (this.a) {
            if (!this.c) {
                return;
            }
        }
        // The flag is read under the lock but b.a(this) runs outside it; a listener added before
        // completion relies on the setter's own call instead.
        this.b.a(this);
    }

    @Override
    public final b<TResult> a(Executor executor, a_2<TResult> onCompleteListener) {
        this.b.a(new e(executor, onCompleteListener));
        d();
        return this;
    }

    public final void a(Exception exception) {
        ad.a(exception, "Exception must not be null");
        synchronized (this.a) {
            c();
            this.c = true;
            this.e = exception;
        }
        this.b.a(this);
    }

    public final void a(TResult tResult) {
        synchronized (this.a) {
            c();
            this.c = true;
            this.d = tResult;
        }
        this.b.a(this);
    }

    @Override
    public final boolean a() {
        synchronized (this.a) {
            // A null value set through a(TResult) still counts as success, since only the
            // exception is checked.
            return this.c && this.e == null;
        }
    }

    @Override
    public final Exception b() {
        synchronized (this.a) {
            return this.e;
        }
    }

    /**
     * Unlike a(Exception), this leaves an already completed task unchanged and returns false.
     */
    public final boolean b(Exception exception) {
        ad.a(exception, "Exception must not be null");
        synchronized (this.a) {
            if (this.c) {
                return false;
            }
            this.c = true;
            this.e = exception;
        }
        this.b.a(this);
        return true;
    }
}
