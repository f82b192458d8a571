/*
 * Each call returns a new abu built from the context, looper, client settings and both connection
 * callbacks; the options argument is not passed on.
 */
package com.google.android.gms.c;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ax;
import com.google.android.gms.internal.abu;

final class m extends com.google.android.gms.common.api.a_2.b {
    @Override
    public final com.google.android.gms.common.api.a_2.f a(Context context, Looper looper, ax clientSettings, Object options,
            GoogleApiClient.b connectionCallbacks, GoogleApiClient.c connectionFailedListener) {
        return new abu(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
