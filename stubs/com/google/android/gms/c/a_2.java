// Replacement for a Google Play services cache entry (not served by Maven Central).
package com.google.android.gms.c;

import android.os.Parcelable;

public class a_2 {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<a_2> CREATOR = new g();

    public final String cacheId;
    public final byte[] data;
    public final int lastModifiedTime;

    public a_2(String cacheId, byte[] data, int lastModifiedTime) {
        this.cacheId = cacheId;
        this.data = data;
        this.lastModifiedTime = lastModifiedTime;
    }
}
