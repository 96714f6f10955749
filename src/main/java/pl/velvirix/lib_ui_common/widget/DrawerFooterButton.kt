/*
 * Lets classic View layouts host the Compose DrawerFooterButton. Each property is backed by
 * Compose mutable state, so setting it from View code recomposes Content with the new value.
 */
package pl.velvirix.lib_ui_common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.resources.toXDThemeColorPalette

class DrawerFooterButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractComposeView(context, attrs) {

    var label: String by mutableStateOf("")
    /**
     * A no-op default lets the button render before any listener is assigned.
     */
    var onClickListener: () -> Unit by mutableStateOf({})
    var colorPalette: XDResources.ColorPalette by mutableStateOf(XDResources.ColorPalette.Brand)
    var loading: Boolean by mutableStateOf(false)
    var iconPosition: XDButton.IconPosition by mutableStateOf(XDButton.IconPosition.None)
    var iconName: XDResources.Icon by mutableStateOf(XDResources.Icon.BasketAdd24)

    @Composable
    override fun Content() {
        // This resolves to the composable function, not to this class, because the class
        // constructor takes none of these named parameters. The palette is converted to the theme
        // palette on every recomposition.
        DrawerFooterButton(
            label = label,
            onClick = onClickListener,
            buttonColors = colorPalette.toXDThemeColorPalette(),
            loading = loading,
            icon = iconName,
            iconPosition = iconPosition,
        )
    }

}
