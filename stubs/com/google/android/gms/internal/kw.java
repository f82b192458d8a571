// Replacement for a Google Play services web view host (not served by Maven Central).
package com.google.android.gms.internal;

public interface kw {
}
