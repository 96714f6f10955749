/*
 * Shows a purchase-limit dialog whose text and buttons depend on a ProductBuyCountLimitType. The
 * when picks a private ProductBuyCountLimitDialogData holding the message, the positive button
 * text, an optional click action and an optional negative button text. That holder is then mapped
 * into the shared DialogData. The title is always the same. The count only selects the plural form
 * of the message, because no format arguments are passed.
 */
package pl.velvirix.feature.product.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import pl.velvirix.feature.product.R
import pl.velvirix.ui.Dialog
import pl.velvirix.ui.DialogData

@Composable
fun ProductBuyCountLimitDialog(
    type: ProductBuyCountLimitType,
    count: Int,
    onDismiss: () -> Unit,
    onOpenContactWithUsClick: () -> Unit,
    onOpenRegulationsClick: () -> Unit
) = Dialog(
    dialogData = with(
        when (type) {
            // For Sale and HotShot, onPositiveButtonClick keeps its empty default lambda and
            // negativeButtonText stays null, so the dialog has no secondary button.
            ProductBuyCountLimitType.Sale -> ProductBuyCountLimitDialogData(
                message = pluralStringResource(R.plurals.buy_count_limit_sale_message, count, *emptyArray<Any>()),
                positiveButtonText = stringResource(R.string.buy_count_limit_sale_positive_button),
            )

            ProductBuyCountLimitType.HotShot -> ProductBuyCountLimitDialogData(
                message = pluralStringResource(R.plurals.buy_count_limit_hot_shot_message, count, *emptyArray<Any>()),
                positiveButtonText = stringResource(R.string.buy_count_limit_hot_shot_positive_button),
            )

            // SKU sends the positive click to the regulations callback and Category sends it to
            // the contact callback. Both add the shared negative button text.
            ProductBuyCountLimitType.SKU -> ProductBuyCountLimitDialogData(
                message = pluralStringResource(R.plurals.buy_count_limit_sku_message, count, *emptyArray<Any>()),
                positiveButtonText = stringResource(R.string.buy_count_limit_sku_positive_button),
                onPositiveButtonClick = onOpenRegulationsClick,
                negativeButtonText = stringResource(R.string.buy_count_limit_negative_button),
            )

            ProductBuyCountLimitType.Category -> ProductBuyCountLimitDialogData(
                message = pluralStringResource(R.plurals.buy_count_limit_category_message, count, *emptyArray<Any>()),
                positiveButtonText = stringResource(R.string.buy_count_limit_category_positive_button),
                onPositiveButtonClick = onOpenContactWithUsClick,
                negativeButtonText = stringResource(R.string.buy_count_limit_negative_button),
            )
        }
    ) {
        // The when result is the receiver here, so message and the button fields come from the
        // chosen ProductBuyCountLimitDialogData.
        DialogData(
            title = stringResource(R.string.buy_count_limit_title),
            message = message,
            primaryButtonData = DialogData.ButtonData(
                text = positiveButtonText,
                onClick = onPositiveButtonClick,
            ),
            secondaryButtonData = negativeButtonText?.let {
                // The secondary button exists only when negativeButtonText is non-null, and it
                // runs the same onDismiss as closing the dialog.
                DialogData.ButtonData(
                    text = it,
                    onClick = onDismiss,
                )
            },
            onDismiss = onDismiss,
        )
    }
)

/**
 * Defaults mean a positive-only dialog whose button does nothing unless an action is given.
 */
private data class ProductBuyCountLimitDialogData(
    val message: String,
    val positiveButtonText: String,
    val onPositiveButtonClick: () -> Unit = {},
    val negativeButtonText: String? = null
)
