/*
 * Models one feature row of an option: its label, display flags, an optional tag, and a value
 * shown either as text or as a check or cross icon.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition.composables

data class AdditionFeatureItem(
    val text: String,
    val showInfoIcon: Boolean,
    val shouldHandleClicks: Boolean,
    val value: FeatureValue,
    val importantForAccessibility: Boolean = true,
    val tag: Any? = null,
) {

    /**
     * Sealed, so a when over a value needs only Text and Icon branches to be exhaustive.
     */
    sealed class FeatureValue {

        data class Text(val text: String) : FeatureValue()

        data class Icon(val icon: IconType) : FeatureValue() {

            enum class IconType {
                Check,
                Cross,
            }
        }
    }
}
