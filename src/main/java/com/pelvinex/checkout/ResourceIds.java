/*
 * Holds four int resource IDs assigned in a static initializer; because they are not compile-time
 * constants, other classes read these fields at run time rather than having the values copied in.
 */
package com.pelvinex.checkout;

public abstract class ResourceIds {
    public static final int firstResourceId;

    static {
        firstResourceId = 2131099865;
        secondResourceId = 2131100556;
        thirdResourceId = 2131100568;
        fourthResourceId = 2131100594;
    }

    public static final int secondResourceId;
    public static final int thirdResourceId;
    public static final int fourthResourceId;
}
