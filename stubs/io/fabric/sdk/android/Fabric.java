// Stand-in for the Fabric crash-reporting starter: a server, so nothing is reported.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static Context context;
    public static Object[] kits;

    /**
     * Starts reporting with the given kits
     */
    public static void with(Context context, Object... kits) {
        Fabric.context = context.getApplicationContext();
        Fabric.kits = kits;
    }
}
