/*
 * Rebuilds an a_2 from a Parcel by reading one header at a time until the parcel position reaches
 * end, collecting a string, a byte array and an int, then passing all three to the a_2
 * constructor; newArray makes arrays of the same type.
 */
package com.google.android.gms.c;

import android.os.Parcel;
import android.os.Parcelable;

public final class g implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        int end = com.google.android.gms.common.internal.safeparcel.b.a(p);
        String cacheId = null;
        byte[] data = null;
        int lastModifiedTime = 0;
        while (p.dataPosition() < end) {
            int header = p.readInt();
            // The field id is the header's low 16 bits: a header of 0x00030003 masks to 3, the
            // byte array; a field that never appears keeps its null or 0 default.
            switch (65535 & header) {
                case 2:
                    cacheId = com.google.android.gms.common.internal.safeparcel.b.j(p, header);
                    break;
                case 3:
                    data = com.google.android.gms.common.internal.safeparcel.b.m(p, header);
                    break;
                case 4:
                    lastModifiedTime = com.google.android.gms.common.internal.safeparcel.b.d(p, header);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.b.b(p, header);
                    break;
            }
        }
        com.google.android.gms.common.internal.safeparcel.b.s(p, end);
        return new a_2(cacheId, data, lastModifiedTime);
    }

    @Override
    public final Object[] newArray(int size) {
        return new a_2[size];
    }
}
