// Replacement for a Google Play services web view message handler (not served by Maven Central).
package com.google.android.gms.internal;

import java.util.Map;

public interface aqp {
    void a(kw webViewHost, Map<String, String> map);
}
