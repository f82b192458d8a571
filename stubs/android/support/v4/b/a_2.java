// Stand-in for the Android support library's context helper (not served by Maven Central).
package android.support.v4.b;

import android.content.Context;
import android.os.Process;

public class a_2 {

    /**
     * The permission's state for this process: PERMISSION_GRANTED or PERMISSION_DENIED
     */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
