/*
 * Shows a two-button confirmation before a product is removed, with the title picked by the screen
 * that asked for the count. The primary button calls onConfirm, while the secondary button and
 * dismissing the dialog both call the same onDismiss.
 */
package pl.velvirix.ui.feature.product_count.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.velvirix.R
import pl.velvirix.ui.Dialog
import pl.velvirix.ui.DialogData
import pl.velvirix.ui.feature.product_count.ProductCountRequestingFragment

@Composable
fun RemoveProductConfirmationDialog(
    requestingFragment: ProductCountRequestingFragment,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    Dialog(
        dialogData = DialogData(
            title = stringResource(
                when (requestingFragment) {
                    // A when used as an expression must be exhaustive, so each new requesting
                    // fragment needs its own title branch here.
                    ProductCountRequestingFragment.Basket -> R.string.basket_remove_product_dialog_title
                    ProductCountRequestingFragment.ShoppingList -> R.string.shopping_list_confirm_product_removal
                }
            ),
            primaryButtonData = DialogData.ButtonData(
                text = stringResource(R.string.basket_remove_dialog_remove),
                onClick = onConfirm
            ),
            secondaryButtonData = DialogData.ButtonData(
                text = stringResource(R.string.basket_remove_dialog_cancel),
                onClick = onDismiss
            ),
            onDismiss = onDismiss
        )
    )
}
