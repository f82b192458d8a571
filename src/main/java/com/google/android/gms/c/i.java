/*
 * Rebuilds an h from a Parcel with the same header loop, taking a long timestamp and an array of
 * a_2 entries and passing both to the h constructor.
 */
package com.google.android.gms.c;

import android.os.Parcel;
import android.os.Parcelable;

public final class i implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        int end = com.google.android.gms.common.internal.safeparcel.b.a(p);
        long timestamp = 0;
        a_2[] cacheEntries = null;
        while (p.dataPosition() < end) {
            int header = p.readInt();
            switch (65535 & header) {
                case 2:
                    timestamp = com.google.android.gms.common.internal.safeparcel.b.e(p, header);
                    break;
                case 3:
                    // The entries are built through a_2.CREATOR; if field 3 never appears the
                    // array stays null and h receives null.
                    cacheEntries = com.google.android.gms.common.internal.safeparcel.b.b(p, header, a_2.CREATOR);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.b.b(p, header);
                    break;
            }
        }
        com.google.android.gms.common.internal.safeparcel.b.s(p, end);
        return new h(timestamp, cacheEntries);
    }

    @Override
    public final Object[] newArray(int size) {
        return new h[size];
    }
}
