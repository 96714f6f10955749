/*
 * Renders a checkout basket section header as one vertically centred row: a bold title, optionally
 * followed by a small button of the Invisible variant. Both strings are DeferrableString values
 * turned into text with the current Context. A click on the button passes the whole header item to
 * the optional listener. Without a listener the click does nothing.
 */
package pl.velvirix.ui.feature.checkout.composables

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer
import pl.velvirix.ui.xdButton

/**
 * The title takes the width left in the row. The action button is drawn only when item.actionLabel is
 * non-null.
 */
@Composable
fun BasketSectionHeader(
    item: BasketSectionHeaderItem,
    modifier: Modifier = Modifier,
    listener: BasketSectionActions.Listener? = null
) {
    // The Context is read once from the composition and resolves both the title and the action
    // label.
    val context: Context = LocalContext.current
    // Kept in a local val so that, after the null check below, actionLabel.resolve can be called
    // without a further null check.
    val actionLabel: DeferrableString? = item.actionLabel
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = item.sectionTitle.resolve(context),
            color = XDThemeValues.color.textPrimary,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.body,
            modifier = Modifier.weight(1f)
        )
        if (actionLabel != null) {
            // The 8 dp gap is added only together with the button, so a header without an action
            // has no trailing space after the title.
            spacer(8.dp)
            xdButton(
                actionLabel.resolve(context),
                {
                    // When the listener is null the button is still shown and clickable, but the
                    // click is dropped.
                    if (listener != null) {
                        listener.onAction(item)
                    }
                },
                variant = XDButton.Variant.Invisible,
                size = XDButton.Size.XS
            )
        }
    }
}

@MethodMarker
@Composable
private fun BasketSectionHeaderPreview() {
    // The preview sets both a title and an action label, so it shows the button branch, with a
    // null listener.
    BasketSectionHeader(BasketSectionHeaderItem("sectionTitle".toDeferrableString(), "action".toDeferrableString()))
}
