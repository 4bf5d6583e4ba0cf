package android.support.v4.content;

import android.content.Context;

/**
 * Stands in for the old Android Support Library's ContextCompat (not served on Maven Central),
 * which uCrop 2.2.0's HorizontalProgressWheelView calls when it is built. Only the member uCrop's
 * views call, passed on to the AndroidX class.
 */
public class ContextCompat {

    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
