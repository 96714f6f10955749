/*
 * Renders the shopping list screen's toolbar content, picking the layout from the state's toolbar
 * mode. In the default mode it stacks the list name above a last-updated line. While selecting, it
 * shows a select-all checkbox, a stretching label and a cancel button. Any other toolbar state
 * renders nothing.
 */
package pl.velvirix.ui.feature.shopping_lists.list

import android.content.Context

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource

import pl.velvirix.R
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDCheckboxButtonIcon
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.spacer
import pl.velvirix.ui.xdButton

/**
 * The context is used only to turn the last-updated value into text. onSelectAll drives the
 * checkbox, and onCancel drives the cancel button.
 */
internal class ShoppingListScreenContentLambda(
    private val state: ShoppingListUiState,
    private val context: Context,
    private val onSelectAll: () -> Unit,
    private val onCancel: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Reading the toolbar state once into a local lets each branch use subtype fields through
        // a smart cast.
        when (val toolbarState = state.toolbarState) {
            is ShoppingListUiState.ToolbarState.Default -> {
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The title and subtitle are each capped at one line and end in an ellipsis
                    // when too long.
                    Text(
                        text = toolbarState.shoppingListName,
                        color = XDThemeValues.colors.title,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = XDThemeValues.typography.title
                    )
                    Text(
                        text = toolbarState.lastUpdated.asString(context),
                        color = XDThemeValues.colors.subtitle,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = XDThemeValues.typography.subtitle
                    )
                }
            }
            is ShoppingListUiState.ToolbarState.Selecting -> {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // remember keyed on onSelectAll keeps one wrapper across recompositions and
                    // builds a new one only when the callback changes.
                    XDCheckboxButtonIcon(
                        onChange = remember(onSelectAll) { CheckboxStateChangeLambda(onSelectAll) },
                        checkboxState = toolbarState.checkboxState
                    )
                    spacer(16.dp)
                    // weight(1f) gives the label the width left over after the checkbox, spacers
                    // and button, which pushes the button to the row's end.
                    Text(
                        text = stringResource(R.string.label_select_all),
                        modifier = Modifier.weight(1f),
                        color = XDThemeValues.colors.label,
                        style = XDThemeValues.typography.label
                    )
                    spacer(8.dp)
                    // This uses the same keyed remember as the checkbox, so the click wrapper is
                    // rebuilt only when onCancel changes.
                    xdButton(
                        text = stringResource(R.string.cancel),
                        onClick = remember(onCancel) { InvokeActionLambda(onCancel) },
                        variant = XDButton.Variant.Invisible
                    )
                }
            }

            else -> {

            }
        }
    }
}
