// Bridge to support-v4 28.0.0 android.support.v4.content.ContextCompat under the name the code uses.
package android.support.v4.a;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class a_2 extends ContextCompat {
    /** getColor(Context, int) */
    public static int c(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }
}
