/*
 * No-argument callback that reads the coordinates state's current value when called and passes it
 * to onResult.
 */
package pl.velvirix.ui.feature.products

import androidx.compose.runtime.State
import pl.velvirix.ui.util.PopupMenuCoordinates

internal class ProductsScreenInvokeWithState(
    private val onResult: (PopupMenuCoordinates) -> Unit,
    private val coordinates: State<PopupMenuCoordinates>,
) : Function0<Unit> {
    override fun invoke() {
        onResult.invoke(coordinates.value)
    }
}
