/*
 * Draws the search bar for the delivery points map: a full-width text input with a leading icon, a
 * trailing locate action and a Search IME action, all inside a Box. Invisible spacers are stacked
 * over the input as tap targets. They only react when the optional clear or trailingClick lambdas
 * are given. A preview renders the bar with no-op callbacks.
 */
package pl.velvirix.feature.delivery_points.map.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import pl.velvirix.feature.delivery_points.DeliveryPointsResources
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker

/**
 * modifier styles the outer Box and fieldModifier styles only the input, and both are widened to
 * full width.
 */
@Composable
fun DeliveryPointsMapSearchBar(
    query: TextFieldValue,
    onQueryChange: (TextFieldValue) -> Unit,
    onLocateClick: () -> Unit,
    onSearchImeOptionClick: () -> Unit,
    modifier: Modifier = Modifier,
    fieldModifier: Modifier = Modifier,
    trailingClick: (() -> Unit)? = null,
    clear: (() -> Unit)? = null,
    icon: XDResources.Icon? = null
) {

    // With no clear lambda this stays a bare Modifier, so the 40dp start spacer is still placed
    // but takes no clicks.
    val clearModifier = clear
        ?.let { Modifier.clickableWithRipple(onClick = it) }
        ?: Modifier

    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The input comes first in the Box, so the later spacers sit above it. A null icon falls
        // back to Loupe20.
        XDTextInput(
            data = XDTextInput.Data(
                text = query,
                placeholder = stringResource(DeliveryPointsResources.Strings.SEARCH_PLACEHOLDER),
                onValueChange = onQueryChange,
                leading = XDTextInput.Leading.Icon(
                    icon ?: XDResources.Icon.Loupe20
                ),
                trailing = XDTextInput.Trailing.Action(
                    icon = XDResources.Icon.Locate20,
                    onClick = { onLocateClick() },
                ),
                imeAction = ImeAction.Search,
                onImeAction = onSearchImeOptionClick,
            ),
            modifier = fieldModifier.fillMaxWidth(),
        )

        // Clear / cancel action
        Spacer(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(40.dp)
                .clip(RoundedCornerShape(20.dp))
                .then(clearModifier)
        )

        // Trailing action
        trailingClick?.let {
            // With clear present, the overlay starts at 40dp, right after the clear square, and
            // has square corners. Without it, the overlay starts at 0 with its start corners
            // rounded by 8dp. On a 360dp-wide bar with clear set, the overlay spans 40dp to 320dp.
            val leadingSpace = if (clear == null) 8.dp else 0.dp
            val startPadding = if (clear == null) 0.dp else 40.dp
            Spacer(
                modifier = Modifier
                    .padding(start = startPadding, end = 40.dp)
                    .clip(
                        RoundedCornerShape(
                            topStart = leadingSpace,
                            topEnd = 0.dp,
                            bottomEnd = 0.dp,
                            bottomStart = leadingSpace
                        )
                    )
                    .height(40.dp)
                    .fillMaxWidth()
                    .clickableWithRipple(onClick = it)
            )
        }
    }
}

@MethodMarker
@Composable
private fun DeliveryPointsMapSearchBarPreview() {
    // Neither clear nor trailingClick is passed, so no spacer here is clickable.
    DeliveryPointsMapSearchBar(
        query = TextFieldValue(),
        onQueryChange = {},
        onLocateClick = {},
        onSearchImeOptionClick = {}
    )
}
