/*
 * Renders the header strip for the shopping lists menu from a single ShoppingListsMenuHeaderItem.
 * The item's supportedActions decide which icon buttons are composed, and each button forwards its
 * click to the matching caller lambda. The title is a deferred string resolved against the current
 * Context. The item's loading flag drives the bar under the row. The preview builds a sample item
 * with every action enabled.
 */
package pl.velvirix.ui.feature.shopping_lists.common.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.HorizontalSpacer
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary

/**
 * Draws a single header row: an optional back button, the title, then optional settings and close
 * buttons. A loading bar sits underneath. Each button appears only if its action is in
 * item.supportedActions.
 */
@Composable
fun ShoppingListsMenuHeader(
    item: ShoppingListsMenuHeaderItem,
    onBackClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    // Read once per composition because item.title is deferred and must be resolved with a Context
    // when the Text is composed.
    val context = LocalContext.current

    // The fixed 42dp height covers both the button row and the loading bar stacked below it, so
    // the header keeps its size whether or not the bar is visible.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(42.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, end = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Without a back button, a 14dp spacer takes its place so the title does not sit flush
            // against the 10dp start padding.
            if (ShoppingListsMenuHeaderItem.Action.BACK in item.supportedActions) {
                XDIconButton(
                    iconName = XDResources.Icon.ArrowLeft24,
                    palette = XDThemeValues.palettes.neutral,
                    accessibilityLabel = stringResource(id = R.string.content_description_back),
                    variant = XDIconButton.Variant.Invisible,
                    onClick = onBackClick
                )
            } else HorizontalSpacer(14.dp)

            // weight(1F) gives the title all width left after the buttons, which pushes settings
            // and close to the end; a long title is cut to one line with an ellipsis instead of
            // squeezing the buttons out.
            Text(
                modifier = Modifier.weight(1F),
                text = item.title.resolve(context),
                color = XDThemeValues.colors.textPrimary,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = XDThemeValues.typography.title
            )

            // Settings comes before close, so with both present close is the outermost button;
            // with neither, the title runs up to the 12dp end padding.
            if (ShoppingListsMenuHeaderItem.Action.SETTINGS in item.supportedActions) {
                XDIconButton(
                    iconName = XDResources.Icon.Settings24,
                    palette = XDThemeValues.palettes.neutral,
                    accessibilityLabel = stringResource(id = R.string.content_description_show_more_options),
                    variant = XDIconButton.Variant.Invisible,
                    onClick = onSettingsClick
                )
            }

            if (ShoppingListsMenuHeaderItem.Action.CLOSE in item.supportedActions) {
                XDIconButton(
                    iconName = XDResources.Icon.Exit24,
                    palette = XDThemeValues.palettes.neutral,
                    accessibilityLabel = stringResource(id = R.string.content_description_exit),
                    variant = XDIconButton.Variant.Invisible,
                    onClick = onCloseClick
                )
            }
        }

        // The bar is always composed, and item.loading only toggles its visibility.
        LoadingBar(
            visible = item.loading,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * The preview turns a literal title into a deferrable string so the composable can be previewed
 * with all three buttons shown.
 */
@Composable
@MethodMarkerSecondary
internal fun ShoppingListsMenuHeaderPreview() = ShoppingListsMenuHeader(
    item = ShoppingListsMenuHeaderItem(
        title = "Zapisz na liście".toDeferrableString(),
        supportedActions = listOf(
            ShoppingListsMenuHeaderItem.Action.BACK,
            ShoppingListsMenuHeaderItem.Action.SETTINGS,
            ShoppingListsMenuHeaderItem.Action.CLOSE
        )
    ),
    onBackClick = {},
    onSettingsClick = {},
    onCloseClick = {}
)
