/*
 * Shows a search bar that never takes typed text. A read-only input draws the placeholder, the
 * loupe icon and the barcode icon. Two invisible clickable boxes laid over the input send taps
 * either to the search-input callback or to the scan callback.
 */
package pl.velvirix.lib_composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarkerSecondary

@Composable
fun Search(
    onSearchInputClick: () -> Unit,
    onSearchScanClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .semantics(mergeDescendants = false) {
                isTraversalGroup = true
            }
            .testTag("search_field")
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        // These values are read once so the overlays match the input's padding and corners.
        val inputSize = XDTextInput.Size.S
        val cornerRadius = XDTheme.radius.regular
        // The input itself only displays; clicks are handled by the overlays below
        XDTextInput(
            modifier = Modifier.fillMaxWidth(),
            textFieldModifier = Modifier.fillMaxWidth(),
            data = XDTextInput.Data(
                text = TextFieldValue(),
                onValueChange = {},
                readOnly = true,
                maxLines = 1,
                placeholder = stringResource(R.string.search_placeholder),
                size = inputSize,
                leading = XDTextInput.Leading.Icon(XDResources.Icon.Loupe20),
                trailing = XDTextInput.Trailing.Action(XDResources.Icon.Barcode20, {}),
            )
        )
        // This is a full-width 36 dp strip from the top-start corner, clipped to the input's
        // radius so the ripple follows the rounded shape, and any tap on it calls
        // onSearchInputClick.
        Box(
            modifier = Modifier
                .height(18.dp * 2)
                .fillMaxWidth()
                .clip(RoundedCornerShape(cornerRadius))
                .clickableWithRipple(
                    onClick = { onSearchInputClick() },
                )
        )
        // It is declared last, so it is drawn on top and takes taps before the strip. It uses the
        // input size's horizontal padding and the barcode icon's size to cover the trailing icon,
        // and calls onSearchScanClick.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(horizontal = inputSize.horizontalPadding.dp)
                .size(XDResources.Icon.Barcode20.size)
                .clip(RoundedCornerShape(cornerRadius))
                .clickableWithRipple(
                    onClick = { onSearchScanClick() },
                )
        )
    }
}

/**
 * This previews the bar with no-op callbacks.
 */
@MethodMarkerSecondary
@Composable
private fun SearchPreview() {
    Search(
        onSearchInputClick = {},
        onSearchScanClick = {}
    )
}
