package pl.syvelia.paymentsmobile.dotpay.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public final class DrawableHelper {

    private DrawableHelper() {
    }

    /**
     * Background for a clickable list row: the pressed color while pressed, transparent otherwise.
     */
    public static Drawable getStateChannelDrawable(Context context, int pressedColor) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed},
                new ColorDrawable(ResourcesHelper.getColor(context, pressedColor)));
        drawable.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
        return drawable;
    }
}
