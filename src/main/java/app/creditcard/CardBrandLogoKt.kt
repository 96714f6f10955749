/*
 * Maps a card brand to its logo drawable resource id.
 */
package app.creditcard

import app.masterpass.R
import pl.weldarex.masterpass.model.creditcard.MCWCardBrand

/**
 * With no else branch, a new brand added to MCWCardBrand stops compilation here until it gets a
 * logo.
 */
internal fun MCWCardBrand.logoIconResId(): Int = when (this) {
    MCWCardBrand.VISA -> R.drawable.mcw_visa_logo
    MCWCardBrand.MASTERCARD -> R.drawable.mcw_mastercard_logo
}
