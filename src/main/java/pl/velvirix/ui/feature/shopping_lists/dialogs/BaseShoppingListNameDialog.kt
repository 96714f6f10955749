/*
 * Renders a shopping-list name form inside DrawerContent: a header row with a back arrow and a
 * one-line title, a name input with a clear action, and a row with Cancel and confirm buttons. It
 * holds no state of its own. The caller supplies the text, labels and flags, and every user action
 * goes back out through a callback. The caller must therefore pass each new value from
 * onListNameChange back in as listName for typing to appear. The single loading flag drives both
 * buttons at once.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import pl.velvirix.R
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.spacer

/**
 * confirmEnabled gates only the confirm button, while loading is applied to both buttons. The
 * header and confirm labels arrive as DeferrableString and are resolved here, so callers can pass
 * either resources or plain text.
 */
@Composable
fun BaseShoppingListNameDialog(
    headerTitle: DeferrableString,
    listName: TextFieldValue,
    confirmButtonText: DeferrableString,
    confirmEnabled: Boolean,
    loading: Boolean,
    onBack: () -> Unit,
    onListNameChange: (TextFieldValue) -> Unit,
    onListNameClearIconClick: () -> Unit,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    // DeferrableString.resolve needs a Context, so it is read once from the composition and shared
    // by the header title and the confirm label.
    val context = LocalContext.current

    DrawerContent {
        // Padding is set on the start, end and bottom only, so the header row begins right at the
        // top of the drawer content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row (
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The button has no visible text, so accessibilityLabel is what a screen reader
                // announces for it.
                XDIconButton(
                    onClick = onBack,
                    variant = XDIconButton.Variant.Invisible,
                    palette = XDThemeValues.colorPalette.neutral,
                    size = XDIconButton.Size.M,
                    iconName = XDResources.Icon.ArrowLeft24,
                    accessibilityLabel = stringResource(R.string.content_description_back)
                )
                // weight(1f) gives the title all the width left after the icon. Because softWrap
                // is off and maxLines is 1, a long title is cut with an ellipsis instead of making
                // the header taller.
                Text(
                    modifier = Modifier.weight(1f),
                    text = headerTitle.resolve(context),
                    style = XDThemeValues.typography.header,
                    fontWeight = FontWeight.Bold,
                    color = XDThemeValues.color.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
            }

            spacer(8.dp)

            // The field shows only listName, and onValueChange forwards each edit's TextFieldValue
            // (text plus selection) unchanged. The clear icon only calls onListNameClearIconClick,
            // so emptying the text is up to the caller. UI tests find the field by its testTag.
            XDTextInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                data = XDTextInput.Data(
                    text = listName,
                    placeholder = stringResource(R.string.shopping_list_name_label),
                    floatingLabel = true,
                    onValueChange = { onListNameChange(it) },
                    size = XDTextInput.Size.L,
                    trailing = XDTextInput.Trailing.Action(
                        icon = XDResources.Icon.ClearTextCircleSolid20,
                        onClick = onListNameClearIconClick
                    ),
                    testTag = "input_wishlist_name"
                )
            )

            spacer(16.dp)

            // Both buttons use weight(1f) around an 8dp spacer, so they split the remaining row
            // width equally.
            Row (
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Cancel receives isLoading but no isDisabled, so confirmEnabled never disables
                // it.
                XDButton(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    text = stringResource(R.string.cancel),
                    onClick = onCancel,
                    variant = XDButton.Variant.Invisible,
                    palette = XDThemeValues.colorPalette.primary,
                    size = XDButton.Size.M,
                    isLoading = loading
                )
                spacer(8.dp)
                // isDisabled is the inverse of confirmEnabled: passing true here enables the button.
                XDButton(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    text = confirmButtonText.resolve(context),
                    onClick = onConfirm,
                    variant = XDButton.Variant.Primary,
                    palette = XDThemeValues.colorPalette.primary,
                    size = XDButton.Size.M,
                    isDisabled = !confirmEnabled,
                    isLoading = loading
                )
            }
        }
    }
}

/**
 * Preview with fixed plain strings and no-op callbacks. With confirmEnabled true and loading
 * false, it shows the enabled, idle state.
 */
@MethodMarkerSecondary
@Composable
private fun BaseShoppingListNameDialogPreview() {
    BaseShoppingListNameDialog(
        headerTitle = "Header".toDeferrableString(),
        listName = TextFieldValue("List Name"),
        confirmButtonText = "Confirm".toDeferrableString(),
        confirmEnabled = true,
        loading = false,
        onBack = {},
        onListNameChange = {},
        onListNameClearIconClick = {},
        onCancel = {},
        onConfirm = {},
    )
}
