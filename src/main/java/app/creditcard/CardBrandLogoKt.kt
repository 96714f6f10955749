package app.creditcard

import app.masterpass.Drawable
import pl.weldarex.masterpass.model.creditcard.MCWCardBrand

/**
 * No else branch: a new brand won't compile until it gets a logo.
 */
internal fun MCWCardBrand.logoIconResId(): Int = when (this) {
    MCWCardBrand.VISA -> Drawable.VISA_LOGO
    MCWCardBrand.MASTERCARD -> Drawable.MASTERCARD_LOGO
}
