// Replacement for Google Play services' API description (not served by Maven Central).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ax;

public final class a_2 {

    /**
     * Builds the API's client
     */
    public static abstract class b {
        public abstract f a(Context context, Looper looper, ax clientSettings, Object options,
                GoogleApiClient.b connectionCallbacks, GoogleApiClient.c connectionFailedListener);
    }

    /**
     * The API's client
     */
    public interface f {
    }
}
