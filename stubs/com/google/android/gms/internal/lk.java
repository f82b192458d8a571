// Replacement for a Google Play services web view that takes its height from its content (not
// served by Maven Central).
package com.google.android.gms.internal;

import android.content.Context;
import android.webkit.WebView;

public class lk extends WebView {

    /**
     * Lock for x
     */
    final Object b = new Object();

    /**
     * Content height in pixels, -1 until known
     */
    int x = -1;

    public lk(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        synchronized (b) {
            if (x >= 0) {
                setMeasuredDimension(getMeasuredWidth(), x);
            }
        }
    }
}
