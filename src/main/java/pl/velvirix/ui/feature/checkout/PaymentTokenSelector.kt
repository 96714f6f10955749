package pl.velvirix.ui.feature.checkout

import kotlin.jvm.internal.Lambda

// Picks the Dotpay account id for the current store.
internal object PaymentTokenSelector : Lambda<String>(1), Function1<Boolean, String> {
    override fun invoke(isPrimaryStore: Boolean): String {
        // Any value other than true gets the secondary id.
        return if (isPrimaryStore) "YOUR_DOTPAY_ID_PRIMARY" else "YOUR_DOTPAY_ID_SECONDARY"
    }
}
