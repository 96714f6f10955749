package pl.velvirix.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDCheckboxIcon.IconSize
import pl.velvirix.ui.XDResources.Radius

object XDCheckboxButtonIcon {

    /**
     * Same radius, height and icon size as XDCheckboxButton.Size, minus margins and padding.
     */
    enum class Size(
        val radius: Radius,
        val height: Int,
        val checkboxIconSize: IconSize
    ) {
        S(Radius.Radius18, 36, IconSize.S),
        M(Radius.Radius20, 40, IconSize.M);
    }
}

/**
 * The checkbox of XDCheckboxButton without its label: a square of the size's height with the
 * icon in the middle. The state is drawn as passed; onClick does not toggle it.
 */
@Composable
fun XDCheckboxButtonIcon(
    onClick: () -> Unit,
    state: XDCheckboxIcon.State = XDCheckboxIcon.State.Unselected,
    size: XDCheckboxButtonIcon.Size = XDCheckboxButtonIcon.Size.M,
) {
    Box(
        modifier = Modifier
            .size(size.height.dp)
            .clip(RoundedCornerShape(dimensionResource(size.radius.resId)))
            .clickableWithRipple(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        XDCheckboxIcon(state = state, size = size.checkboxIconSize)
    }
}
