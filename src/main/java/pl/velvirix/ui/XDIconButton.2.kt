/*
 * Draws a square icon button whose background, content tint, border, shadow and scale are all
 * derived from the variant, the palette and two pieces of local interaction state, pressed and
 * hovered. Two pointer handlers on the outer box write that state. Each recomposition then
 * recomputes the target colors and alpha from it, and three animations ease toward the new targets
 * over 100 ms. A disabled or loading button gets no pointer handlers at all, so its state stays
 * cleared and it is drawn at reduced opacity.
 */
package pl.velvirix.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.XDColorPalette
import pl.velvirix.ui.util.withTargetSize

/**
 * Keeps no state apart from hover and press; callers own disabled, loading and the click action.
 * targetSize only enlarges the touch area around the visible square of size.height dp.
 */
@Composable
fun XDIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    variant: XDIconButton.Variant = XDIconButton.Variant.Primary,
    palette: XDColorPalette = XDTheme.palettes.primary,
    size: XDIconButton.Size = XDIconButton.Size.M,
    iconName: XDResources.Icon = XDResources.Icon.BasketAdd16,
    disabled: Boolean = false,
    loading: Boolean = false,
    withShadow: Boolean = false,
    targetSize: XDTargetSize = XDTargetSize(),
    accessibilityLabel: String = ""
) {
    // The pointer handlers are keyed on Unit and never restart, so they read onClick through this
    // holder to call the latest lambda rather than the one from the first composition.
    val currentOnClick by rememberUpdatedState(onClick)
    // Both flags are remembered per call site and drive every color choice below; they are written
    // only from the pointer handlers.
    var isPressed by remember { mutableStateOf(false) }
    var isHovered by remember { mutableStateOf(false) }

    // Each branch checks pressed, then hovered, then the resting state, so a button that is both
    // hovered and pressed shows the pressed color.
    val backgroundColor = when (variant) {
        XDIconButton.Variant.Primary -> when {
            // Warning, Highlight and Gold take fixed theme colors instead of the palette's own
            // pressed shade; every other palette falls back to palette.pressed().
            isPressed -> when (palette) {
                is XDColorPalette.Warning -> XDTheme.colors.warningPressed
                is XDColorPalette.Highlight -> XDTheme.colors.highlightPressed
                is XDColorPalette.Gold -> XDTheme.colors.goldPressed
                else -> palette.pressed()
            }
            isHovered -> when (palette) {
                is XDColorPalette.Neutral -> XDTheme.colors.neutralHover
                is XDColorPalette.Warning -> XDTheme.colors.warningHover
                is XDColorPalette.Highlight -> XDTheme.colors.highlightHover
                is XDColorPalette.Gold -> XDTheme.colors.goldHover
                else -> palette.hover()
            }
            // Neutral also overrides the resting color, while Warning, Highlight and Gold keep
            // palette.base() at rest.
            palette is XDColorPalette.Neutral -> XDTheme.colors.neutral
            else -> palette.base()
        }
        XDIconButton.Variant.Secondary -> when {
            isPressed -> palette.lightPressed()
            isHovered -> palette.lightHover()
            else -> palette.light()
        }
        // These two variants share colors and differ only in backgroundAlpha, where Outline is
        // always transparent.
        XDIconButton.Variant.Outline, XDIconButton.Variant.Invisible -> when {
            isPressed -> palette.lightHover()
            isHovered -> palette.light()
            else -> XDTheme.colors.white
        }
        // Glass variants ignore pressed and hover for hue; interaction shows only through the
        // alpha chosen below.
        XDIconButton.Variant.Glass -> palette.glass()
        XDIconButton.Variant.GlassInvisible -> XDTheme.colors.glassBackground
        XDIconButton.Variant.White -> when {
            isPressed -> XDTheme.colors.whitePressed
            isHovered -> XDTheme.colors.whiteHover
            // withShadow changes only the resting color, so a pressed or hovered White button
            // looks the same with or without it.
            withShadow -> XDTheme.colors.whiteElevated
            else -> XDTheme.colors.white
        }
    }

    // Opacity resources are integers on a 0..255 scale
    val backgroundAlpha = when (variant) {
        XDIconButton.Variant.Outline -> 0f
        // Invisible shows its fill only while enabled and pressed or hovered; in every other state
        // the alpha is 0.
        XDIconButton.Variant.Invisible -> if (!disabled && (isPressed || isHovered)) 1f else 0f
        XDIconButton.Variant.Glass -> {
            val opacity = when {
                isPressed -> XDResources.Opacity.Opacity80
                isHovered -> XDResources.Opacity.Opacity64
                else -> XDResources.Opacity.Opacity48
            }
            // A resource value of 128, for example, gives 128 / 255f, about 0.5 alpha.
            integerResource(opacity.resId) / 255f
        }
        XDIconButton.Variant.GlassInvisible -> {
            // Unlike Glass, the resting level here is Opacity0, so the background appears only on
            // hover or press.
            val opacity = when {
                isPressed -> XDResources.Opacity.Opacity80
                isHovered -> XDResources.Opacity.Opacity48
                else -> XDResources.Opacity.Opacity0
            }
            integerResource(opacity.resId) / 255f
        }
        else -> 1f
    }

    // Hue and alpha are merged into one target so a single animation fades both; copy replaces any
    // alpha the palette color carried.
    val animatedBackgroundColor by animateColorAsState(
        targetValue = backgroundColor.copy(alpha = backgroundAlpha),
        animationSpec = tween(100, easing = LinearEasing),
        label = "Background color animation"
    )

    // Shrinks the inner box by 2 percent while pressed; the outer box and its touch area keep
    // their size.
    val scale by animateFloatAsState(
        targetValue = if (isPressed) 0.98f else 1f,
        animationSpec = tween(100, easing = LinearEasing),
        label = "Button scale animation"
    )

    val contentColor = when (variant) {
        XDIconButton.Variant.Primary ->
            if (palette == XDColorPalette.Warning || palette == XDColorPalette.Highlight || palette == XDColorPalette.Gold) {
                XDTheme.colors.contentDark
            } else {
                XDTheme.colors.white
            }
        XDIconButton.Variant.Secondary -> when {
            // Pressed or hovered Secondary content takes the palette's pressed shade over the
            // light background.
            isPressed || isHovered -> palette.pressed()
            palette in listOf(
                XDColorPalette.Neutral,
                XDColorPalette.Warning,
                XDColorPalette.Highlight,
                XDColorPalette.Gold
            ) -> palette.hover()
            else -> palette.base()
        }
        XDIconButton.Variant.Outline -> when {
            // The White check comes before pressed, so Outline with the White palette keeps dark
            // content in every state.
            palette is XDColorPalette.White -> XDTheme.colors.contentDark
            isPressed -> palette.pressed()
            isHovered || palette in listOf(
                XDColorPalette.Warning,
                XDColorPalette.Light,
                XDColorPalette.Highlight,
                XDColorPalette.Gold
            ) -> palette.hover()
            else -> palette.base()
        }
        XDIconButton.Variant.Invisible -> when {
            isPressed -> palette.pressed()
            isHovered || palette in listOf(
                XDColorPalette.Warning,
                XDColorPalette.Light,
                XDColorPalette.Highlight,
                XDColorPalette.Gold
            ) -> palette.hover()
            else -> palette.base()
        }
        // Content for Glass depends only on the palette, never on interaction.
        XDIconButton.Variant.Glass -> when (palette) {
            is XDColorPalette.Dark -> XDTheme.colors.white
            is XDColorPalette.Neutral -> XDTheme.colors.contentDark
            is XDColorPalette.White -> XDTheme.colors.whiteGlassContent
            else -> XDTheme.colors.glassContent
        }
        XDIconButton.Variant.GlassInvisible -> when {
            // Danger and White are checked first, so for them hover and press do not switch the
            // content to white.
            palette is XDColorPalette.Danger -> XDTheme.colors.dangerContent
            palette is XDColorPalette.White -> XDTheme.colors.contentDark
            isPressed || isHovered -> XDTheme.colors.white
            else -> XDTheme.colors.glassInvisibleContent
        }
        XDIconButton.Variant.White -> when {
            isPressed -> palette.pressed()
            isHovered -> palette.hover()
            else -> palette.base()
        }
    }

    val animatedContentColor by animateColorAsState(
        targetValue = contentColor,
        animationSpec = tween(100, easing = LinearEasing),
        label = "Content color animation"
    )

    // The same radius shapes the shadow, background and border so their outlines coincide.
    val cornerRadius = XDTheme.radius.regular

    // The outer box carries semantics, input and the target size, which can exceed the visible
    // size. The inner box draws the button at size.height dp.
    Box(
        modifier = modifier
            .semantics { contentDescription = accessibilityLabel }
            .withTargetSize(targetSize, size.height.dp, size.height.dp)
            .then(
                if (!disabled && !loading) {
                    // Both handlers exist only while the button is neither disabled nor loading.
                    // When either flag turns on, this branch leaves the chain and the running
                    // coroutines are cancelled, which runs their finally blocks.
                    Modifier
                        .pointerInput(Unit) {
                            // Tracks whether a pointer hovers over the button
                            try {
                                awaitPointerEventScope {
                                    // The loop has no exit of its own and ends only when the
                                    // coroutine is cancelled; other event types, such as Press or
                                    // Move, leave the hover flag unchanged.
                                    while (true) {
                                        val event = awaitPointerEvent()
                                        if (event.type == PointerEventType.Enter) {
                                            isHovered = true
                                        } else if (event.type == PointerEventType.Exit) {
                                            isHovered = false
                                        }
                                    }
                                }
                            } finally {
                                // Clears the hover state when this modifier leaves the chain.
                                isHovered = false
                            }
                        }
                        .pointerInput(Unit) {
                            // Only onPress is given, so the click fires from here on release
                            // rather than through an onTap callback.
                            detectTapGestures(
                                onPress = {
                                    isPressed = true
                                    try {
                                        // awaitRelease throws if the gesture is cancelled, for
                                        // example when the pointer is consumed elsewhere, and that
                                        // skips the click.
                                        awaitRelease()
                                        currentOnClick()
                                    } finally {
                                        // Runs on both release and cancellation so the press scale
                                        // and colors never stick.
                                        isPressed = false
                                    }
                                }
                            )
                        }
                } else {
                    // With no input handlers, press and hover cannot change, so the colors stay at
                    // their resting values.
                    Modifier
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // Modifier order matters here. Scale and alpha wrap everything drawn after them, the
        // shadow comes before the background so it sits beneath it, and the border comes after the
        // background so it is painted on top.
        Box(
            modifier = Modifier
                .size(size.height.dp)
                .scale(scale)
                .alpha(
                    if (disabled || loading) {
                        // Uses the same 0..255 conversion as the background opacity and dims the
                        // whole inner box, icon or spinner included.
                        integerResource(XDResources.Opacity.Opacity64.resId) / 255f
                    } else {
                        1f
                    }
                )
                .then(
                    if (variant == XDIconButton.Variant.White && withShadow) {
                        Modifier.shadow(
                            dimensionResource(XDResources.Shadow.Shadow4.resId),
                            RoundedCornerShape(cornerRadius)
                        )
                    } else {
                        Modifier
                    }
                )
                .background(animatedBackgroundColor, RoundedCornerShape(cornerRadius))
                .then(
                    if (variant == XDIconButton.Variant.Outline) {
                        // Pressed and hovered use the same palette shades as Outline content, so
                        // border and icon change together.
                        val borderColor = when {
                            isPressed -> palette.pressed()
                            isHovered -> palette.hover()
                            else -> palette.lightPressed()
                        }
                        Modifier.border(BorderStroke(1.dp, borderColor), RoundedCornerShape(cornerRadius))
                    } else {
                        Modifier
                    }
                )
                .focusable(),
            contentAlignment = Alignment.Center
        ) {
            // The spinner replaces the icon rather than overlaying it and is 8 dp smaller; an icon
            // size value of 24, for example, gives a 16 dp indicator.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size((iconName.size.value - 8).dp)
                        .testTag("loadingIcon"),
                    color = animatedContentColor,
                    strokeWidth = 1.dp
                )
            } else {
                // contentDescription is null because the label is already attached to the outer
                // box's semantics.
                Icon(
                    painter = painterResource(iconName.resId),
                    contentDescription = null,
                    modifier = Modifier
                        .size(iconName.size.value.dp)
                        .testTag("icon"),
                    tint = animatedContentColor
                )
            }
        }
    }
}

@Preview
@Composable
private fun XDIconButtonPreview() {
    // Uses the default Primary variant, size M and icon.
    XDIconButton(
        onClick = { },
        palette = XDTheme.palettes.primary
    )
}
