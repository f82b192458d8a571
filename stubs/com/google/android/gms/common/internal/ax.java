// Replacement for Google Play services' client settings (not served by Maven Central).
package com.google.android.gms.common.internal;

public class ax {
}
