/*
 * Declares an abstract, package-private subclass of BaseCheckoutActivity whose only member is an
 * empty constructor.
 */
package com.pelvinex.checkout;

abstract class AbstractCheckoutTask extends BaseCheckoutActivity {
    AbstractCheckoutTask() {
    }
}
