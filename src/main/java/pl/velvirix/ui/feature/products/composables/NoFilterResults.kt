/*
 * A composable empty state: a centered column with a bold title, a message and a secondary button
 * with a cross icon on its right, all filled from string resources. The button's click goes
 * straight to the caller's clear-filters callback. The caller's modifier comes first, then full
 * width, the theme background and padding. A private preview renders it with a no-op callback.
 */
package pl.velvirix.ui.feature.products.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import pl.velvirix.R
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.spacer
import pl.velvirix.ui.xdButton

@Composable
fun NoFilterResults(
    onClearFiltersClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(XDThemeValues.color.background)
            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.label_filter_products_empty_title),
            color = XDThemeValues.color.textPrimary,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.title
        )
        // Spacers keep 8 dp between title and message and 16 dp above the button.
        spacer(size = 8.dp)
        Text(
            text = stringResource(id = R.string.label_filter_products_empty_message),
            color = XDThemeValues.color.textPrimary,
            style = XDThemeValues.typography.body
        )
        spacer(size = 16.dp)
        // The callback is passed through unchanged, so every click runs it with no state kept
        // here.
        xdButton(
            text = stringResource(id = R.string.label_filter_products_empty_button),
            onClick = onClearFiltersClick,
            variant = XDButton.Variant.Secondary,
            iconPosition = XDButton.IconPosition.Right,
            icon = XDResources.Icon.Cross24
        )
    }
}

/**
 * The preview supplies an empty lambda, so clicking the button does nothing.
 */
@MethodMarkerSecondary
@Composable
private fun NoFilterResultsPreview() {
    NoFilterResults(
        onClearFiltersClick = {}
    )
}
