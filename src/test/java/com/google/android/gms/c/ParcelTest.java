/*
 * Writes parcels by hand and checks that the a_2 and h creators read them back. Each field starts
 * with an int header holding its id in the low 16 bits and its payload length in the high 16 bits.
 * Objects are fields with header id 20293 that wrap their inner fields. begin and end bracket each
 * field so that its length is patched in after the payload is written.
 */
package com.google.android.gms.c;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {
    private final Parcel p = Parcel.obtain();

    /**
     * Writes a field's header; end() fills in its length
     */
    private int begin(int id) {
        p.writeInt(id);
        // The returned position is just after the header, where the payload starts, so end can
        // measure the payload alone.
        return p.dataPosition();
    }

    /**
     * Steps back 4 bytes to reread the id, then rewrites the header with the length shifted into
     * the upper 16 bits. For example, an int payload from 8 to 12 gives length 4, so the header
     * becomes id | 4 << 16. Lengths must stay below 65536 to fit.
     */
    private void end(int start) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        int id = p.readInt();
        p.setDataPosition(start - 4);
        p.writeInt(id | (end - start) << 16);
        // Moving back to the end lets the next write continue after this field instead of
        // overwriting it.
        p.setDataPosition(end);
    }

    private void intField(int id, int value) {
        int start = begin(id);
        p.writeInt(value);
        end(start);
    }

    /**
     * When reversed is true, field 4 comes before fields 3 and 2, so one helper covers both field
     * orders.
     */
    private void entry(boolean reversed) {
        int object = begin(20293);
        if (reversed) {
            intField(4, 42);
        }
        int start = begin(3);
        p.writeByteArray(new byte[]{1, 2});
        end(start);
        start = begin(2);
        p.writeString("cache");
        end(start);
        if (!reversed) {
            intField(4, 42);
        }
        end(object);
    }

    private a_2 readEntry() {
        // Reading starts at 0, where the object header sits.
        p.setDataPosition(0);
        return a_2.CREATOR.createFromParcel(p);
    }

    private static void assertEntry(a_2 entry) {
        assertEquals("cache", entry.cacheId);
        assertArrayEquals(new byte[]{1, 2}, entry.data);
        assertEquals(42, entry.lastModifiedTime);
    }

    @Test
    public void entryFieldsInAnyOrder() {
        entry(false);
        assertEntry(readEntry());
        // Empties the parcel so the reversed entry is written from position 0 and readEntry finds
        // it there.
        p.setDataSize(0);
        entry(true);
        assertEntry(readEntry());
    }

    @Test
    public void entryMissingFieldKeepsDefaultAndUnknownIsSkipped() {
        int object = begin(20293);
        // Field 9 is not among those the assertions read, so the reader has to skip it by its
        // length to reach field 4.
        intField(9, 7);
        intField(4, 42);
        end(object);
        a_2 entry = readEntry();
        assertNull(entry.cacheId);
        assertNull(entry.data);
        assertEquals(42, entry.lastModifiedTime);
    }

    @Test(expected = IllegalStateException.class)
    public void fieldPastObjectEndFails() {
        // The header claims an object of only 4 bytes, but the int field after it takes 8 with its
        // own header, so that field ends past the object's end.
        p.writeInt(20293 | 4 << 16);
        intField(4, 42);
        readEntry();
    }

    @Test
    public void cacheWithTwoEntries() {
        int object = begin(20293);
        int start = begin(2);
        p.writeLong(1234567890123L);
        end(start);
        start = begin(3);
        // A count of 2 is followed by each entry, and each entry is preceded by an int 1. The
        // second entry uses the reversed field order.
        p.writeInt(2);
        for (int i = 0; i < 2; i++) {
            p.writeInt(1);
            entry(i == 1);
        }
        end(start);
        end(object);
        p.setDataPosition(0);
        h cache = h.CREATOR.createFromParcel(p);
        assertEquals(1234567890123L, cache.timestamp);
        assertEquals(2, cache.cacheEntries.length);
        assertEntry(cache.cacheEntries[0]);
        assertEntry(cache.cacheEntries[1]);
    }
}
