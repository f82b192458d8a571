// Replacement for Google Play services' safe-parcel field reader (not served by Maven Central).
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Function;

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
        // A length of 0xFFFF is taken as is, while the real reader then reads the length from the
        // next int.
        return p.dataPosition() + (header >>> 16);
    }

    /**
     * Skips a field
     */
    public static void b(Parcel p, int header) {
        p.setDataPosition(p.dataPosition() + (header >>> 16));
    }

    public static int d(Parcel p, int header) {
        return read(p, header, Parcel::readInt);
    }

    public static long e(Parcel p, int header) {
        return read(p, header, Parcel::readLong);
    }

    public static String j(Parcel p, int header) {
        return read(p, header, Parcel::readString);
    }

    public static byte[] m(Parcel p, int header) {
        return read(p, header, Parcel::createByteArray);
    }

    /**
     * Reads a typed array whose elements the creator builds
     */
    public static <T> T[] b(Parcel p, int header, Parcelable.Creator<T> creator) {
        return read(p, header, parcel -> parcel.createTypedArray(creator));
    }

    private static <T> T read(Parcel p, int header, Function<Parcel, T> reader) {
        int end = p.dataPosition() + (header >>> 16);
        T value = reader.apply(p);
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
