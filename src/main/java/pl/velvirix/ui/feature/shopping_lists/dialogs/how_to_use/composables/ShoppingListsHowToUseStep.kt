/*
 * Lays out one instruction step as a row: a step-number label on the left, and beside it a column
 * with a primary line above a smaller secondary line. Both lines are DeferrableString values,
 * resolved with the current Context during composition. The padding matches the dialog header.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.how_to_use.composables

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
import pl.velvirix.R
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.spacer

@Composable
fun ShoppingListsHowToUseStep(step: Int, item: ShoppingListsHowToUseStepItem) {
    // resolve needs a Context, so it is read once here and used for both texts below.
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The step number is passed as a format argument to the resource, so step = 2 fills the
        // string's placeholder with 2. The label has no fixed width, so the text column starts
        // right after it.
        Text(
            text = stringResource(id = R.string.how_to_use_step, step),
            color = XDThemeValues.color.primaryText,
            style = XDThemeValues.typography.body
        )
        spacer(16.dp)
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.primaryText.resolve(context),
                color = XDThemeValues.color.primaryText,
                style = XDThemeValues.typography.body
            )
            spacer(4.dp)
            Text(
                text = item.secondaryText.resolve(context),
                color = XDThemeValues.color.secondaryText,
                style = XDThemeValues.typography.bodySmall
            )
        }
    }
}

@MethodMarkerSecondary
@Composable
private fun ShoppingListsHowToUseStepPreview() {
    // Shows the first sample step with the number 1.
    ShoppingListsHowToUseStep(
        step = 1,
        item = ShoppingListsHowToUseStepItem(
            primaryText = resource(R.string.how_to_use_first_primary_text),
            secondaryText = resource(R.string.how_to_use_first_secondary_text)
        )
    )
}
