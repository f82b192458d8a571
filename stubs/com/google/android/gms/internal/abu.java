// Replacement for a Google Play services API client (not served by Maven Central).
package com.google.android.gms.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.internal.ax;

/**
 * The client keeps its constructor's five arguments in public final fields and does nothing else.
 */
public class abu implements a_2.f {
    public final Context context;
    public final Looper looper;
    public final ax clientSettings;
    public final GoogleApiClient.b connectionCallbacks;
    public final GoogleApiClient.c connectionFailedListener;

    public abu(Context context, Looper looper, ax clientSettings, GoogleApiClient.b connectionCallbacks,
            GoogleApiClient.c connectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.clientSettings = clientSettings;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }
}
