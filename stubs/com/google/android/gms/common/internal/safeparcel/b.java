// Replacement for Google Play services' safe-parcel field reader (not served by Maven Central).
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads objects written as fields. Each field is an int header whose low 16 bits are the field id
 * and whose high 16 bits are the byte length of the value that follows; an object starts with such
 * a header, whose length covers all its fields. Each read leaves the parcel just past its field.
 */
public class b {

    /**
     * Reads the object's header and returns the position where the object ends
     */
    public static int a(Parcel p) {
        int header = p.readInt();
        return p.dataPosition() + (header >>> 16);
    }

    /**
     * Skips a field
     */
    public static void b(Parcel p, int header) {
        p.setDataPosition(p.dataPosition() + (header >>> 16));
    }

    public static int d(Parcel p, int header) {
        int end = p.dataPosition() + (header >>> 16);
        int value = p.readInt();
        p.setDataPosition(end);
        return value;
    }

    public static long e(Parcel p, int header) {
        int end = p.dataPosition() + (header >>> 16);
        long value = p.readLong();
        p.setDataPosition(end);
        return value;
    }

    public static String j(Parcel p, int header) {
        int end = p.dataPosition() + (header >>> 16);
        String value = p.readString();
        p.setDataPosition(end);
        return value;
    }

    public static byte[] m(Parcel p, int header) {
        int end = p.dataPosition() + (header >>> 16);
        byte[] value = p.createByteArray();
        p.setDataPosition(end);
        return value;
    }

    /**
     * Reads a typed array whose elements the creator builds
     */
    public static <T> T[] b(Parcel p, int header, Parcelable.Creator<T> creator) {
        int end = p.dataPosition() + (header >>> 16);
        T[] value = p.createTypedArray(creator);
        p.setDataPosition(end);
        return value;
    }

    /**
     * Throws unless the parcel stands exactly at the object's end
     */
    public static void s(Parcel p, int end) {
        if (p.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end + " at " + p.dataPosition());
        }
    }
}
