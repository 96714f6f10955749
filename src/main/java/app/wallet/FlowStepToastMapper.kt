/*
 * Maps the previous flow step to the string resource id of its toast.
 */
package app.wallet

import app.masterpass.R
import pl.weldarex.masterpass.model.cardlist.MCWFlowPreviousStep

fun MCWFlowPreviousStep.toToastMessageString(): Int {
    return when (this) {
        // External card data and adding a card share one toast.
        MCWFlowPreviousStep.INIT_WITH_EXTERNAL_CARD_DATA, MCWFlowPreviousStep.ADD_CARD -> R.string.add_card_toast
        MCWFlowPreviousStep.REGISTRATION -> R.string.registration_toast
        MCWFlowPreviousStep.LOGIN -> R.string.login_toast
    }
}
