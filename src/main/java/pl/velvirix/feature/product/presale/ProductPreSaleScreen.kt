/*
 * Renders a read-only pre-sale information screen from a ProductPreSaleUIState and reports user
 * and lifecycle events back through callbacks. A Scaffold holds an exit toolbar and a scrollable
 * column with optional product info, a call to action, an optional send date, a heading and four
 * bulleted entries. A loading bar sits beside that column. Messages go through one shared snackbar
 * state: HandleMessage receives uiState.uiMessage and calls clearUIMessage, and the snackbar's
 * dismiss also clears it. onResume is forwarded to the lifecycle helper.
 */
package pl.velvirix.feature.product.presale

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.BULLET
import app.text.SPACE
import pl.velvirix.feature.product.R
import pl.velvirix.lib_composables.BasicProductInfo
import pl.velvirix.lib_composables.BasicProductInfoItem
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.TitledToolbar
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.spacer
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.common.MethodMarkerSecondary

@Composable
fun ProductPreSaleScreen(
    uiState: ProductPreSaleUIState,
    onToolbarNavigationIconClick: () -> Unit,
    clearUIMessage: () -> Unit,
    onResume: () -> Unit
) {
    // remember keeps one SnackbarHostState across recompositions. XDSnackbar and HandleMessage
    // both receive this same instance, so they work on one snackbar.
    val snackbarState = remember { SnackbarHostState() }

    // The paddings the Scaffold computes for the top bar are applied to the Column first, so
    // content starts below the toolbar before it scrolls.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbar(
                title = stringResource(R.string.k_product_pre_sale_title),
                modifier = Modifier
                    .fillMaxWidth(),
                navigationIcon = ToolbarNavigationIcon.Exit(
                    onClick = onToolbarNavigationIconClick
                )
            )
        },
        containerColor = XDThemeValues.color.background
    ) { paddings ->
        Column(
            modifier = Modifier
                .padding(paddings)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Spacer after toolbar
            spacer(16.dp)

            // Basic product info
            uiState.basicProductInfoItem?.let { item ->
                BasicProductInfo(
                    item = item,
                    modifier = Modifier
                        .fillMaxWidth(),
                )
            }

            // Spacer between components
            spacer(24.dp)

            // Pre sale call to action
            Text(
                text = stringResource(R.string.k_product_pre_sale_info_call_to_action),
                color = XDThemeValues.color.accent,
                fontWeight = FontWeight.Bold,
                style = XDThemeValues.typography.subtitle
            )

            // Release date
            if (uiState.sendDate != null) {
                // This gap is emitted only together with the date, so a null sendDate leaves no
                // extra 4dp above the next 24dp spacer.
                spacer(4.dp)
                // The deferred string is resolved against the current Context at composition time,
                // so it follows the active locale and resources.
                Text(
                    text = uiState.sendDate.resolve(LocalContext.current),
                    color = XDThemeValues.color.textSecondary,
                    style = XDThemeValues.typography.body
                )
            }

            // Spacer between components
            spacer(24.dp)

            // Heading for the bulleted list that follows.
            Text(
                text = stringResource(R.string.k_product_pre_sale_info_title),
                color = XDThemeValues.color.textPrimary,
                style = XDThemeValues.typography.body
            )

            spacer(8.dp)

            // Descriptions entries
            DescriptionEntry(text = stringResource(id = R.string.k_product_pre_sale_info_entry_1))
            // Spacers go only between entries, so the four entries get three 8dp gaps and the last
            // one is followed only by the closing 16dp spacer.
            spacer(8.dp)
            DescriptionEntry(text = stringResource(id = R.string.k_product_pre_sale_info_entry_2))
            spacer(8.dp)
            DescriptionEntry(text = stringResource(id = R.string.k_product_pre_sale_info_entry_3))
            spacer(8.dp)
            DescriptionEntry(text = stringResource(id = R.string.k_product_pre_sale_info_entry_4))

            // Spacer between components
            spacer(16.dp)
        }

        // This is a sibling of the Column inside the Scaffold content, outside its scroll and
        // horizontal padding, so it does not scroll with the text.
        LoadingBar(visible = uiState.loading)
    }

    // onDismiss clears the message in the state before dismissing the visible snackbar.
    // currentSnackbarData is null when nothing is shown, so the safe call then does nothing.
    XDSnackbar(
        snackbarHostState = snackbarState,
        onDismiss = {
            clearUIMessage()
            snackbarState.currentSnackbarData?.dismiss()
        }
    )

    // clearUIMessage is passed as the message callback, so the state can drop uiMessage once it
    // has been handled.
    HandleMessage(
        message = uiState.uiMessage,
        snackbarHostState = snackbarState,
        onMessage = { clearUIMessage() }
    )

    // onResume is forwarded unchanged, so the caller decides what to reload each time the screen
    // resumes.
    ComposableLifecycle(
        onResume = onResume
    )
}

/**
 * Renders one bulleted paragraph. The text is prefixed with a bullet and two spaces, and a
 * paragraph style indents its lines.
 */
@Composable
private fun DescriptionEntry(
    text: String
) {
    // With firstLine 14sp and restLine 30sp, wrapped lines start 16sp further right than the
    // bullet line, which roughly lines them up with the text after the bullet.
    Text(
        text = buildAnnotatedString {
            // Bullet followed by two spaces; wrapped lines are indented further than the first one
            append(
                AnnotatedString(
                    String.BULLET + String.SPACE + String.SPACE + text,
                    ParagraphStyle(textIndent = TextIndent(firstLine = 14.sp, restLine = 30.sp))
                )
            )
        },
        modifier = Modifier,
        color = XDThemeValues.color.textPrimary,
        style = XDThemeValues.typography.body
    )
}

/**
 * Preview of a single bulleted entry using the first entry string.
 */
@Composable
@MethodMarker
private fun DescriptionEntryPreview() {
    DescriptionEntry(
        text = stringResource(R.string.k_product_pre_sale_info_entry_1)
    )
}

/**
 * Preview of the whole screen with sample product info and a formatted send date, no message and
 * loading off.
 */
@MethodMarkerSecondary
@Composable
private fun ProductPreSaleScreenPreview() {
    // All callbacks are empty lambdas, so the preview shows layout only.
    ProductPreSaleScreen(
        uiState = ProductPreSaleUIState(
            basicProductInfoItem = BasicProductInfoItem("", "Szamszung S69", null),
            sendDate = resource(R.string.k_product_pre_sale_info_send_date, "29 grudnia 2019".stringArg()),
            uiMessage = null,
            loading = false
        ),
        onToolbarNavigationIconClick = {},
        clearUIMessage = {},
        onResume = {}
    )
}
