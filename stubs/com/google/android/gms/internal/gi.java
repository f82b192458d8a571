// Replacement for a Google Play services logger (not served by Maven Central).
package com.google.android.gms.internal;

import android.util.Log;

public final class gi {

    /**
     * Logs a warning
     */
    public static void c(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
