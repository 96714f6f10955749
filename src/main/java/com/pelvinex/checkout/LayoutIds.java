package com.pelvinex.checkout;

/**
 * Layout resource ids used by the checkout activities.
 */
public abstract class LayoutIds {
    public static final int layoutMain = 2131558429;
    public static final int layoutSecondary = 2131558524;
}
