/*
 * Models the payment methods offered at checkout as a sealed hierarchy of immutable data classes.
 * All four variants carry the shared display state declared in the base, and each adds its own
 * data: a name, a chosen installment plan or a chosen bank channel. Because the hierarchy is
 * sealed, a `when` over PaymentOption can be exhaustive without an else branch.
 */
package pl.velvirix.ui.feature.checkout.items

import pl.velvirix.lib_service.model.BankChannel
import pl.velvirix.lib_service.model.Picture
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.emptyDeferrableString

sealed class PaymentOption {
    /**
     * Every variant defaults this to an empty deferrable string, so a reason only appears when a
     * caller supplies one.
     */
    abstract val disabledDescription: DeferrableString
    abstract val icon: Picture?
    abstract val cost: DeferrableString
    abstract val description: String?
    abstract val testTag: String?
    abstract val selected: Boolean
    /**
     * Independent of disabled: Installment defaults to false here, while the other three variants
     * default to true.
     */
    abstract val clickable: Boolean
    /**
     * Opaque payload that defaults to null in every variant; nothing here reads it.
     */
    abstract val tag: Any?
    abstract val disabled: Boolean

    data class Simple(
        val name: String,
        override val icon: Picture?,
        override val cost: DeferrableString,
        override val description: String?,
        override val selected: Boolean,
        override val clickable: Boolean = true,
        override val disabled: Boolean = false,
        override val disabledDescription: DeferrableString = emptyDeferrableString(),
        override val tag: Any? = null,
        override val testTag: String? = null,
    ) : PaymentOption()

    /**
     * selectedOption is null until a plan is chosen, and showFreeInstallmentBadge has no default,
     * so each caller must set it.
     */
    data class Installment(
        override val icon: Picture?,
        override val cost: DeferrableString,
        override val description: String?,
        override val selected: Boolean,
        override val clickable: Boolean = false,
        override val disabled: Boolean = false,
        override val disabledDescription: DeferrableString = emptyDeferrableString(),
        val selectedOption: Option?,
        val showFreeInstallmentBadge: Boolean,
        override val tag: Any? = null,
        override val testTag: String? = null,
    ) : PaymentOption() {

        data class Option(
            val name: String,
            val icon: Picture?,
            val changeable: Boolean = true,
        )
    }

    data class GiftCard(
        override val icon: Picture?,
        override val cost: DeferrableString = emptyDeferrableString(),
        override val description: String?,
        override val selected: Boolean,
        override val clickable: Boolean = true,
        override val disabled: Boolean = false,
        override val disabledDescription: DeferrableString = emptyDeferrableString(),
        override val tag: Any? = null,
        override val testTag: String? = null,
    ) : PaymentOption()

    /**
     * selectedBankChannel has no default and follows defaulted parameters, so callers that skip
     * those defaults must pass it by name, even when it is null.
     */
    data class BankTransfer(
        val name: String,
        override val icon: Picture?,
        override val cost: DeferrableString = emptyDeferrableString(),
        override val description: String?,
        override val selected: Boolean,
        override val clickable: Boolean = true,
        override val disabled: Boolean = false,
        override val disabledDescription: DeferrableString = emptyDeferrableString(),
        override val tag: Any? = null,
        override val testTag: String? = null,

        val selectedBankChannel: BankChannel?,
    ) : PaymentOption()
}
