/*
 * Renders an XDEmptyItem. It resolves the item's deferrable strings against the current Android
 * context and maps its image kind to a drawable. It then hands everything to the theme library's
 * XDEmpty composable. A preview shows it with sample text.
 */
package pl.velvirix.lib_composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import pl.velvirix.lib_ui_common.toDeferrableString

@Composable
public fun XDEmpty(item: XDEmptyItem, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Strings are resolved here during composition. A null subtitle or button text stays null and
    // is passed on as null.
    val title = item.title.resolve(context)
    // This when yields a value and has no else branch, so each EmptyImageType kind must have its
    // own branch with a drawable.
    val imageRes = when (item.topImageType) {
        EmptyImageType.ADDRESSES -> R.drawable.empty_addresses
        EmptyImageType.BASKET -> R.drawable.empty_basket
        EmptyImageType.SHOPPING_LISTS -> R.drawable.empty_shopping_lists
        EmptyImageType.COMPARATOR -> R.drawable.empty_comparator
        EmptyImageType.DELETE_ACCOUNT -> R.drawable.empty_delete_account
        EmptyImageType.EVALUATED_PRODUCT_COMMENTS -> R.drawable.empty_evaluated_product_comments
        EmptyImageType.NOTIFICATIONS -> R.drawable.empty_notifications
    }
    // Arguments are positional up to showEllipse, and their order must match the
    // pl.velvirix.ui.XDEmpty signature.
    pl.velvirix.ui.XDEmpty(
        title,
        imageRes,
        onClick,
        modifier,
        item.subtitle?.resolve(context),
        item.buttonText?.resolve(context),
        item.buttonLeftDecoration,
        item.buttonRightDecoration,
        item.showEllipse,
        buttonTestTag = item.buttonTestTag
    )
}

@Preview
@Composable
private fun XDEmptyPreview() {
    // The preview keeps the default image kind and the ellipse, and gives a no-op click handler.
    XDEmpty(
        item = XDEmptyItem(
            title = "XDEmpty".toDeferrableString(),
            subtitle = "subtitle".toDeferrableString(),
            buttonText = "butt on".toDeferrableString()
        ),
        onClick = {}
    )
}
