// Stand-in for the Fabric crash-reporting starter: a server, so nothing is reported.
package a.a.a.a;

import android.content.Context;

public class c {

    public static Context context;
    public static Object[] kits;

    /**
     * Starts reporting with the given kits
     */
    public static void a(Context context, Object... kits) {
        c.context = context.getApplicationContext();
        c.kits = kits;
    }
}
