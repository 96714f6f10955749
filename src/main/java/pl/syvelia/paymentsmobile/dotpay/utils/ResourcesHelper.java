package pl.syvelia.paymentsmobile.dotpay.utils;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

/**
 * Configuration values hold either a color resource id or a color value itself (as set by the host
 * app). getColor resolves the former and passes the latter through.
 */
public final class ResourcesHelper {

    private ResourcesHelper() {
    }

    public static int getColor(Context context, int colorOrResId) {
        try {
            if ("color".equals(context.getResources().getResourceTypeName(colorOrResId))) {
                return ContextCompat.getColor(context, colorOrResId);
            }
        } catch (Resources.NotFoundException e) {
            // not a resource id: the value is the color itself
        }
        return colorOrResId;
    }

    public static void setTextStyle(TextView textView, Context context, int styleResId) {
        TextViewCompat.setTextAppearance(textView, styleResId);
    }
}
