/*
 * Adds a single lazy-list entry to the checkout list for choosing between a private consumer and a
 * company recipient. The entry stacks a bold header, a 16 dp gap, a two-option Chooser and a
 * trailing gap. The selection comes in through the item, and clicks go out through the callback.
 * The highlight only moves when the caller supplies a new item with the updated
 * selectedRecipientType.
 */
package pl.velvirix.ui.feature.checkout.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.Chooser
import pl.velvirix.lib_composables.ChooserItem
import pl.velvirix.lib_ui_common.checkout.common.RecipientType
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.Composables
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.feature.checkout.items.CheckoutItemKey

/**
 * The same modifier is applied to both the header and the Chooser. Spacing defaults to 0 dp, which
 * leaves no gap after the chooser.
 */
fun LazyListScope.recipientTypeChooser(
    item: RecipientTypeChooserItem,
    onRecipientClick: (RecipientType) -> Unit,
    modifier: Modifier = Modifier,
    spacing: Dp = 0.dp,
) {
    // The key is fixed, so this entry can be added at most once per list, because lazy lists
    // reject duplicate keys.
    item(CheckoutItemKey.RecipientTypeChooser) {
        Text(
            text = stringResource(R.string.recipient_type_chooser_header),
            modifier = modifier.fillMaxWidth(),
            style = XDThemeValues.typography.body,
            color = XDThemeValues.color.textPrimary,
            fontWeight = FontWeight.Bold,
        )
        Composables.spacer(16.dp)

        // Only the entry matching item.selectedRecipientType is selected. The click handler casts the tag
        // back to RecipientType, so every entry's tag must be one.
        Chooser(
            data = ChooserItem(
                items = listOf(
                    ChooserItem.Item(
                        text = resource(R.string.recipient_type_chooser_private_consumer),
                        isSelected = item.selectedRecipientType == RecipientType.PrivateConsumer,
                        tag = RecipientType.PrivateConsumer,
                        testTag = "buyer_private_person"
                    ),
                    ChooserItem.Item(
                        text = resource(R.string.recipient_type_chooser_company),
                        isSelected = item.selectedRecipientType == RecipientType.Company,
                        tag = RecipientType.Company,
                    )
                )
            ),
            onItemClick = { onRecipientClick(it.tag as RecipientType) },
            modifier = modifier,
        )

        Composables.spacer(spacing)
    }
}

@MethodMarker
@Composable
private fun RecipientTypeChooserPreview() {
    LazyColumn {
        // The preview starts with the private consumer option selected and ignores clicks.
        recipientTypeChooser(RecipientTypeChooserItem(RecipientType.PrivateConsumer), {})
    }
}
