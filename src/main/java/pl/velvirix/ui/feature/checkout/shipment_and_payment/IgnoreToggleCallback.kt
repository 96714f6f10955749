package pl.velvirix.ui.feature.checkout.shipment_and_payment

// Checkbox toggles are ignored for this section.
internal object IgnoreToggleCallback : (Boolean) -> Unit {

    /**
     * Holds no state, so one shared object serves every composition.
     */
    override fun invoke(enabled: Boolean) {
    }
}
