// Bridge to support-v4 28.0.0 android.support.v4.app.ActivityCompat under the name the code uses.
package android.support.v4.app;

import android.app.Activity;

public class a_2 extends ActivityCompat {
    /** requestPermissions(Activity, String[], int) */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
