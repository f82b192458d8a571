// Replacement for Google Play services' API client (not served by Maven Central).
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {

    /**
     * Connection callbacks
     */
    public interface b {
    }

    /**
     * Connection-failed listener
     */
    public interface c {
    }
}
