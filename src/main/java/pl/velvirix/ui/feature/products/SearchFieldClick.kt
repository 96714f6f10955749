/*
 * Click handler that reads the bounds state at click time and passes the result of getFieldBounds
 * to the callback.
 */
package pl.velvirix.ui.feature.products

import androidx.compose.runtime.State
import pl.velvirix.ui.util.ElementBounds

internal class SearchFieldClick(
    private val onSearchFieldClick: (ElementBounds) -> Unit,
    private val fieldBounds: State<ElementBounds>
) : () -> Unit {
    override fun invoke() {
        onSearchFieldClick(getFieldBounds(fieldBounds))
    }
}
