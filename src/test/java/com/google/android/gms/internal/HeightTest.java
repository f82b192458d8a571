/*
 * Lays out the lk view at exactly 200 by 50 and sends maps through the ll handler, then checks
 * whether the view asks for layout again. A new valid height value triggers one relayout to that
 * height. Repeated or unreadable values leave the layout alone.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeightTest {
    private final lk view = new lk(RuntimeEnvironment.getApplication());
    private final ll handler = new ll(view);

    private void layout() {
        // Measuring and laying out with exact specs clears any pending layout request, so
        // isLayoutRequested afterwards shows only what the handler caused.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Test
    public void heightMessageSetsHeightOnce() {
        layout();
        handler.a(null, Map.of("height", "300"));
        assertTrue(view.isLayoutRequested());
        // The second layout pass applies the requested height. Its height spec is EXACTLY 50, yet
        // 300 is measured.
        layout();
        assertEquals(300, view.getMeasuredHeight());

        // Sending the same height again requests no new layout.
        handler.a(null, Map.of("height", "300"));
        assertFalse(view.isLayoutRequested());
    }

    @Test
    public void badMessagesChangeNothing() {
        layout();
        // A non-numeric string, an empty string and a null map are all expected to leave the view
        // untouched.
        handler.a(null, Map.of("height", "abc"));
        handler.a(null, Map.of("height", ""));
        handler.a(null, null);
        assertFalse(view.isLayoutRequested());
        // Field x is expected to keep -1 after these messages.
        assertEquals(-1, view.x);
    }
}
