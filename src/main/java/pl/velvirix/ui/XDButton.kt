package pl.velvirix.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.XDColorPalette
import pl.velvirix.ui.resources.toXDThemeColorPalette

/**
 * View wrapper that lets View-based layouts host the XDButton composable, with the button's sizes,
 * variants and icon positions. Every property is Compose state, so setting it from View code
 * recomposes Content with the new value.
 */
class XDButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    var text: String by mutableStateOf("")
    var onClick: () -> Unit by mutableStateOf(XDButtonNoOpAction)
    var variant: Variant by mutableStateOf(Variant.Primary)
    var size: Size by mutableStateOf(Size.L)
    var palette: XDResources.ColorPalette by mutableStateOf(XDResources.ColorPalette.Brand)
    var iconPosition: IconPosition by mutableStateOf(IconPosition.None)
    var icon: XDResources.Icon? by mutableStateOf(null)
    var isLoading: Boolean by mutableStateOf(false)
    var isDisabled: Boolean by mutableStateOf(false)

    @Composable
    override fun Content() {
        XDButton(
            text = text,
            onClick = onClick,
            variant = variant,
            size = size,
            palette = palette.toXDThemeColorPalette(),
            iconPosition = iconPosition,
            icon = icon,
            isLoading = isLoading,
            isDisabled = isDisabled,
        )
    }

    /**
     * A View-style listener is stored in onClick, so clicks reach it with this view as the source.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        onClick = if (l != null) XDButtonClickAction(l, this) else XDButtonNoOpAction
    }

    /**
     * Each size is the button's height with its side padding and icon box.
     */
    enum class Size(val height: Dp, val horizontalPadding: Dp, val iconSize: Dp) {
        L(48.dp, 24.dp, 24.dp),
        M(40.dp, 20.dp, 20.dp),
        S(36.dp, 16.dp, 20.dp),
        XS(32.dp, 12.dp, 16.dp),
        XXS(24.dp, 8.dp, 16.dp),
    }

    /**
     * Primary is filled with the palette, Secondary tinted with its lightest shade, Outline has a
     * border and Invisible is only its label.
     */
    enum class Variant {
        Primary,
        Secondary,
        Outline,
        Invisible,
    }

    enum class IconPosition {
        Left,
        Right,
        None,
    }
}

/**
 * The design system's button. The palette colours it by variant; while isLoading the label and
 * icon give way to a progress indicator and clicks are ignored, as they are when isDisabled.
 */
@Composable
fun XDButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    variant: XDButton.Variant = XDButton.Variant.Primary,
    size: XDButton.Size = XDButton.Size.L,
    palette: XDColorPalette = XDThemeValues.colorPalette.brand,
    iconPosition: XDButton.IconPosition = XDButton.IconPosition.None,
    icon: XDResources.Icon? = null,
    isLoading: Boolean = false,
    isDisabled: Boolean = false,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val shape = RoundedCornerShape(XDThemeValues.radius.regular)

    val containerColor = when (variant) {
        XDButton.Variant.Primary -> if (pressed) palette.color900 else palette.color800
        XDButton.Variant.Secondary -> if (pressed) palette.color200 else palette.color100
        XDButton.Variant.Outline,
        XDButton.Variant.Invisible -> if (pressed) palette.color100 else Color.Transparent
    }
    val contentColor = when (variant) {
        XDButton.Variant.Primary -> XDThemeValues.color.whiteColor()
        // A palette of one shade (Black) tints Secondary with its label's colour: white label.
        XDButton.Variant.Secondary ->
            if (palette.color100 == palette.color900) XDThemeValues.color.whiteColor() else palette.color900
        else -> palette.color900
    }
    val textStyle: TextStyle = when (size) {
        XDButton.Size.L, XDButton.Size.M -> XDThemeValues.typography.m
        XDButton.Size.S, XDButton.Size.XS -> XDThemeValues.typography.s
        XDButton.Size.XXS -> XDThemeValues.typography.xs
    }.copy(fontWeight = FontWeight.Medium)

    Row(
        modifier = modifier
            .height(size.height)
            .alpha(if (isDisabled) XDThemeValues.opacity.disabled.float else 1f)
            .clip(shape)
            .background(containerColor, shape)
            .then(
                if (variant == XDButton.Variant.Outline) {
                    Modifier.border(XDThemeValues.borderWidth.border_width_m, palette.color800, shape)
                } else {
                    Modifier
                }
            )
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = contentColor),
                enabled = !isDisabled && !isLoading,
                role = Role.Button,
                onClick = onClick,
            )
            .padding(horizontal = size.horizontalPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(size.iconSize),
                color = contentColor,
                strokeWidth = 2.dp,
            )
        } else {
            if (icon != null && iconPosition == XDButton.IconPosition.Left) {
                XDIcon(modifier = Modifier.size(size.iconSize), icon = icon, tint = contentColor, contentDescription = null)
                spacer(width = 8.dp)
            }
            Text(
                text = text,
                style = textStyle,
                color = contentColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            if (icon != null && iconPosition == XDButton.IconPosition.Right) {
                spacer(width = 8.dp)
                XDIcon(modifier = Modifier.size(size.iconSize), icon = icon, tint = contentColor, contentDescription = null)
            }
        }
    }
}

/**
 * The same button as XDButton, under the name the screens call it by.
 */
@Composable
fun xdButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    variant: XDButton.Variant = XDButton.Variant.Primary,
    size: XDButton.Size = XDButton.Size.L,
    palette: XDColorPalette = XDThemeValues.colorPalette.brand,
    iconPosition: XDButton.IconPosition = XDButton.IconPosition.None,
    icon: XDResources.Icon? = null,
    isLoading: Boolean = false,
    isDisabled: Boolean = false,
) {
    XDButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        variant = variant,
        size = size,
        palette = palette,
        iconPosition = iconPosition,
        icon = icon,
        isLoading = isLoading,
        isDisabled = isDisabled,
    )
}
