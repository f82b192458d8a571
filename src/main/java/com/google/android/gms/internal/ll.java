/*
 * Handles a message map by reading its "height" entry; when the parsed number differs from the x
 * field of the lk object, it stores the number and calls requestLayout on that object.
 */
package com.google.android.gms.internal;

import android.text.TextUtils;

import java.util.Map;

final class ll implements aqp {
    private lk a;

    ll(lk heightAwareWebView) {
        this.a = heightAwareWebView;
    }

    @Override
    public final void a(kw webViewHost, Map<String, String> map) {
        if (map != null) {
            String value = map.get("height");
            if (!TextUtils.isEmpty(value)) {
                try {
                    int height = Integer.parseInt(value);
                    // Compare and store happen under lk's b lock; a non-number such as "12px"
                    // makes parseInt throw, which is caught and passed to gi.c.
                    synchronized (this.a.b) {
                        if (this.a.x != height) {
                            this.a.x = height;
                            this.a.requestLayout();
                        }
                    }
                } catch (Exception e) {
                    gi.c("Exception occurred while getting webview content height", e);
                }
            }
        }
    }
}
