package pl.syvelia.paymentsmobile.dotpay.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

public final class ImageHelper {

    private static final int CARD_ICON_COLOR = Color.GRAY;
    private static final float CARD_ICON_CORNER_DP = 4f;

    private ImageHelper() {
    }

    /**
     * Shows a plain rounded card shape in place of a card brand logo.
     */
    public static void setDefaultPaymentCardIcon(Context context, ImageView imageView) {
        GradientDrawable icon = new GradientDrawable();
        icon.setShape(GradientDrawable.RECTANGLE);
        icon.setColor(CARD_ICON_COLOR);
        icon.setCornerRadius(CARD_ICON_CORNER_DP * context.getResources().getDisplayMetrics().density);
        imageView.setImageDrawable(icon);
    }
}
