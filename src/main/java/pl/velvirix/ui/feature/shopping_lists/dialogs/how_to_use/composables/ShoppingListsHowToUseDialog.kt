/*
 * Builds the how-to-use drawer for shopping lists: a title row with an exit button, then one
 * numbered step per entry in uiState.stepItems, then bottom padding. A tap on the exit button only
 * calls onCloseClick. onClose runs later, when the caller passes a state whose command is
 * CloseCommand. After that command is handled, clearCommand is called. The preview feeds in fixed
 * state and no-op callbacks, so it shows only the layout.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.how_to_use.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import pl.velvirix.R
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.feature.shopping_lists.dialogs.how_to_use.ShoppingListsHowToUseUIState
import pl.velvirix.ui.feature.shopping_lists.dialogs.how_to_use.ShoppingListsHowToUseViewModel
import pl.velvirix.ui.spacer
import androidx.compose.material3.Text

/**
 * Stateless: everything shown comes from uiState, and every user action or command outcome goes
 * back out through one of the three lambdas.
 */
@Composable
fun ShoppingListsHowToUseDialog(
    uiState: ShoppingListsHowToUseUIState,
    onCloseClick: () -> Unit,
    onClose: () -> Unit,
    clearCommand: () -> Unit
) {
    DrawerContent {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 24dp start padding matches the horizontal padding of each step row, so the title
            // lines up with the step numbers.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 8.dp, end = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all the width the button does not need, which pushes
                // the exit button to the end of the row.
                Text(
                    text = stringResource(id = R.string.label_shopping_lists_how_to_use),
                    modifier = Modifier.weight(1f),
                    color = XDThemeValues.color.titleText,
                    fontWeight = FontWeight.Bold,
                    style = XDThemeValues.typography.title
                )
                XDIconButton(
                    variant = XDIconButton.Variant.Invisible,
                    palette = XDThemeValues.colorPalette.neutral,
                    size = XDIconButton.Size.M,
                    iconName = XDResources.Icon.Exit24,
                    accessibilityLabel = stringResource(id = R.string.content_description_exit),
                    onClick = onCloseClick
                )
            }
            // Steps are numbered from one, so the item at index 0 shows step 1. The 16dp spacer
            // comes before each step, including the first, which keeps the title apart from the
            // list. An empty list leaves just the header and the 32dp bottom space.
            for ((index, item) in uiState.stepItems.withIndex()) {
                spacer(16.dp)
                ShoppingListsHowToUseStep(step = index + 1, item = item)
            }
            spacer(32.dp)
        }
    }
    // This runs during composition. clearCommand must reset command, or every recomposition
    // with the same state would call onClose again.
    uiState.command?.let {
        when (it) {
            ShoppingListsHowToUseViewModel.Command.CloseCommand -> onClose()
        }
        // Called after every handled command, so the command is consumed once whatever branch ran.
        clearCommand()
    }
}

@MethodMarkerSecondary
@Composable
private fun ShoppingListsHowToUseDialogPreview() {
    // Uses three sample steps and a null command, so the command block never runs and the no-op
    // callbacks are never reached.
    ShoppingListsHowToUseDialog(
        uiState = ShoppingListsHowToUseUIState(
            stepItems = listOf(
                ShoppingListsHowToUseStepItem(
                    primaryText = resource(R.string.how_to_use_first_primary_text),
                    secondaryText = resource(R.string.how_to_use_first_secondary_text)
                ),
                ShoppingListsHowToUseStepItem(
                    primaryText = resource(R.string.how_to_use_second_primary_text),
                    secondaryText = resource(R.string.how_to_use_second_secondary_text)
                ),
                ShoppingListsHowToUseStepItem(
                    primaryText = resource(R.string.how_to_use_third_primary_text),
                    secondaryText = resource(R.string.how_to_use_third_secondary_text)
                )
            ),
            command = null
        ),
        onCloseClick = {},
        onClose = {},
        clearCommand = {}
    )
}
