package pl.syvelia.paymentsmobile.dotpay.utils;

import android.view.View;

public final class ViewHelper {

    private ViewHelper() {
    }

    /**
     * Hidden views are GONE, so they take no space in the layout.
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
