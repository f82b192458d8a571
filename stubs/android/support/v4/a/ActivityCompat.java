// Stand-in for the Android support library's ActivityCompat (not served by Maven Central).
package android.support.v4.a;

import android.app.Activity;

public class ActivityCompat {

    /**
     * Whether a rationale should be shown before asking for the permission
     */
    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * Asks for the permissions; the answer comes to the activity's onRequestPermissionsResult
     */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
