/*
 * Wraps the composable XDIconButton in a classic Android View so it can be used from XML layouts
 * or View code. Each public property is backed by Compose state, so setting one makes Content
 * recompose with the new value. Content passes every property through unchanged except the
 * palette, which is first mapped to the theme palette. setOnClickListener turns the View click API
 * into the onClick lambda.
 */
package pl.velvirix.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import pl.velvirix.ui.resources.toXDThemeColorPalette

class XDIconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Defaults to a no-op lambda so Content always has a non-null handler to pass.
     */
    var onClick: () -> Unit by mutableStateOf({})
    var variant: Variant by mutableStateOf(Variant.Primary)
    var palette: XDResources.ColorPalette by mutableStateOf(XDResources.ColorPalette.Brand)
    var size: Size by mutableStateOf(Size.M)
    var iconName: XDResources.Icon by mutableStateOf(XDResources.Icon.BasketAdd16)
    var disabled: Boolean by mutableStateOf(false)
    var loading: Boolean by mutableStateOf(false)
    var withShadow: Boolean by mutableStateOf(false)
    var targetSize: XDTargetSize by mutableStateOf(XDTargetSize())
    var accessibilityLabel: String by mutableStateOf("")

    @Composable
    override fun Content() {
        XDIconButton(
            onClick = onClick,
            variant = variant,
            palette = palette.toXDThemeColorPalette(),
            size = size,
            iconName = iconName,
            disabled = disabled,
            loading = loading,
            withShadow = withShadow,
            targetSize = targetSize,
            accessibilityLabel = accessibilityLabel
        )
    }

    /**
     * Each call replaces the previous onClick, so only the latest listener fires, and it receives
     * this View rather than the inner composable.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        // Forwards clicks to the listener; without a listener the click does nothing.
        onClick = if (l != null) {
            { l.onClick(this) }
        } else {
            {}
        }
    }

    enum class Variant {
        Primary, Secondary, Outline, Invisible, Glass, GlassInvisible, White
    }

    /**
     * Each size carries its height as a plain Int, from 32 for XS to 56 for XL; the default M
     * gives 40.
     */
    enum class Size(val height: Int) {
        XS(32),
        S(36),
        M(40),
        L(48),
        XL(56)
    }
}
