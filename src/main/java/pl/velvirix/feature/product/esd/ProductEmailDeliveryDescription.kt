/*
 * Draws a full-size page with a titled toolbar on the theme background; the toolbar's exit icon
 * calls onNavigateUp. ComposableLifecycle passes resume events to onResume. The Scaffold content
 * lambda is empty, so only the toolbar and background show.
 */
package pl.velvirix.feature.product.esd

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import androidx.compose.material3.Scaffold

import pl.velvirix.feature.product.R
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.ui.XDThemeValues

import androidx.compose.ui.res.stringResource

@Composable
fun ProductEmailDeliveryDescriptionScreen(
    onNavigateUp: () -> Unit,
    onResume: () -> Unit
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { TitledToolbarDefault(
            title = stringResource(R.string.product_email_delivery_title),
            navigationIcon = ToolbarNavigationIcon.Exit { onNavigateUp() }
        ) },
        containerColor = XDThemeValues.color.background
    ) { }
    ComposableLifecycle(
        onResume = onResume
    )
}

/**
 * Passes no-op lambdas, so the preview shows layout only; exit and resume do nothing.
 */
@Composable
@Preview
private fun ProductEmailDeliveryDescriptionScreenPreview() {
    ProductEmailDeliveryDescriptionScreen(
        onNavigateUp = {},
        onResume = {}
    )
}
