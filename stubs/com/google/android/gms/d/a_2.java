// Replacement for Google Play services' task completion listener (not served by Maven Central).
package com.google.android.gms.d;

public interface a_2<TResult> {
    void a(b<TResult> task);
}
