// Replacement for a Google Play services set of cache entries (not served by Maven Central).
package com.google.android.gms.c;

import android.os.Parcelable;

public class h {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<h> CREATOR = new i();

    public final long timestamp;
    public final a_2[] cacheEntries;

    public h(long timestamp, a_2[] cacheEntries) {
        this.timestamp = timestamp;
        this.cacheEntries = cacheEntries;
    }
}
