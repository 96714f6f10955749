/*
 * Describes one product variant by its name, optional price difference, state, and the main and
 * variant product ids; State has three values.
 */
package pl.velvirix.ui.composable

object XDProductVariant {
    data class Data(val name: String,
                    val priceDifference: String?,
                    val state: State,
                    val mainProductId: String,
                    val variantProductId: String) {

        enum class State {
            Available,
            Selected,
            AvailableWithOtherParameterChanges
        }
    }
}
