package pl.velvirix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDInfoBadge.Palette
import pl.velvirix.ui.XDInfoBadge.Size
import pl.velvirix.ui.XDInfoBadge.Variant
import pl.velvirix.ui.XDInfoBadge.XDInfoBadgeContent
import pl.velvirix.ui.XDInfoBadge.XDInfoBadgeContent.XDInfoBadgeIcon
import pl.velvirix.ui.XDInfoBadge.XDInfoBadgeContent.XDInfoBadgeStatus
import pl.velvirix.ui.common.MethodMarker

/**
 * Odznaka Informacyjna (Info Badge). Wyświetla etykietę tekstową.
 *
 * @param label Tekst wyświetlany na odznace.
 * @param modifier Modyfikator Compose.
 * @param size Rozmiar odznaki (S/M).
 * @param variant Wariant wizualny.
 * @param palette Paleta kolorów semantycznych.
 * @param leftElement Opcjonalny element treści po lewej stronie (Ikona lub Status).
 * @param isActive Czy odznaka jest wizualnie aktywna.
 * @param isHovered Czy odznaka jest wizualnie najechana.
 * @param isFocused Czy odznaka jest wizualnie sfocusowana.
 */
@Composable
fun XDInfoBadge(
    label: String,
    modifier: Modifier = Modifier,
    size: Size = Size.M,
    variant: Variant = Variant.Outline,
    palette: Palette = Palette.Neutral,
    leftElement: XDInfoBadgeContent? = null,
    isActive: Boolean = false,
    isHovered: Boolean = false,
    isFocused: Boolean = false,
) {
    // 1. Przygotowanie Tokenów i Stanów
    val colors = BadgeColors(variant, palette)
    // One shape is reused by both background and border so their corners line up.
    val shape = RoundedCornerShape(XDThemeValues.radius.radius_4)

    // A status element narrows the start padding to 4 dp instead of 6 dp and is drawn instead of
    // an icon.
    val isStatus = (leftElement is XDInfoBadgeStatus)

    // Obliczanie kolorów na podstawie stanów
    val contentColor = colors.content(isFocused, isHovered, isActive) // Kolor tekstu i ikony
    // Background and border ignore isActive. Only the text and icon colour react to it.
    val currentContainerColor = colors.background(isFocused, isHovered) // Kolor tła
    val currentBorderColor = colors.border(isFocused, isHovered)

    // 2. UI i Layout
    Row(
        modifier =
            modifier
                .background(currentContainerColor, shape)
                .border(
                    width = XDThemeValues.borderWidth.badge,
                    color = currentBorderColor,
                    shape = shape,
                ).padding(
                    start = if (isStatus) 4.dp else 6.dp,
                    top = 2.dp,
                    end = 6.dp,
                    bottom = 2.dp,
                ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Renderowanie elementu po lewej stronie (Status lub Ikona)
        if (isStatus) {
            // Mapowanie palety z XDInfoBadge.Palette na XDStatusBadge.Palette
            val statusVis =
                when (palette) {
                    // This when is an expression over the Palette enum, so a new Palette value
                    // will not compile until it gets a mapping here.
                    Palette.Neutral -> XDStatusBadge.Palette.Neutral
                    Palette.Info -> XDStatusBadge.Palette.Info
                    Palette.Success -> XDStatusBadge.Palette.Success
                    Palette.Danger -> XDStatusBadge.Palette.Danger
                    Palette.Warning -> XDStatusBadge.Palette.Warning
                    Palette.Brand -> XDStatusBadge.Palette.Brand
                    Palette.Brand3 -> XDStatusBadge.Palette.Brand3
                    Palette.Brand5 -> XDStatusBadge.Palette.Brand5
                }
            // The status dot is always size S, whatever size the badge has.
            XDStatusBadge(size = XDStatusBadge.Size.S, palette = statusVis)
        } else if (leftElement is XDInfoBadgeIcon) {
            // Ikona jest wyświetlana tylko w rozmiarze M
            if (size == Size.M) {
                // In size S an icon element is dropped and nothing takes its place. The icon
                // shares contentColor with the label.
                XDIcon(icon = leftElement.iconName, tint = contentColor)
            }
        }

        // Any size other than S falls back to the medium text style.
        val fontSize =
            if (size == Size.S) XDThemeValues.typography.xxs else XDThemeValues.typography.xs

        Text(text = label, style = fontSize, color = contentColor)
    }
}

@MethodMarker
@Composable
private fun XDInfoBadgePreview(
    data: XDInfoBadgePreviewData,
) {
    // The preview keeps the default size M and no left element, so only variant and palette vary.
    XDInfoBadge(
        label = "XDInfoBadge",
        variant = data.variant,
        palette = data.palette,
    )
}
