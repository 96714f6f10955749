package pl.velvirix.feature.product.common.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.model.ProductMainAction
import pl.velvirix.lib_ui_common.model.ProductInComparator
import pl.velvirix.lib_ui_common.model.ProductOnShoppingList
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.xdClickable
import ui.product.ProductMaxBuyCountType

/**
 * The product's actions in the list: the main action with the comparator and shopping-list
 * buttons beside it, then the buy limit (when the product has one) and the renting offer (when
 * it can be rented).
 */
@Composable
internal fun ProductActionButtons(
    item: ProductActionButtonsItem,
    onBuyLimitActionClick: (ProductActionButtonsItem) -> Unit,
    onCompareActionClick: () -> Unit,
    onMainActionClick: (ProductMainAction) -> Unit,
    onShoppingListActionClick: () -> Unit,
    onRentActionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.padding(horizontal = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            XDButton(
                text = stringResource(item.mainAction.labelRes()),
                onClick = { onMainActionClick(item.mainAction) },
                modifier = Modifier.weight(1f),
                iconPosition = if (item.mainAction == ProductMainAction.ADD_TO_BASKET) {
                    XDButton.IconPosition.Left
                } else {
                    XDButton.IconPosition.None
                },
                icon = XDResources.Icon.BasketAdd32,
                isLoading = item.mainActionLoading,
            )
            if (item.inComparator != ProductInComparator.Unavailable) {
                XDSpacer(8.dp)
                XDIconButton(
                    onClick = onCompareActionClick,
                    variant = XDIconButton.Variant.Invisible,
                    palette = XDThemeValues.palettes.neutral,
                    iconName = if (item.inComparator == ProductInComparator.Yes) {
                        XDResources.Icon.ScalesSolid24
                    } else {
                        XDResources.Icon.Scales24
                    },
                )
            }
            XDSpacer(8.dp)
            XDIconButton(
                onClick = onShoppingListActionClick,
                variant = XDIconButton.Variant.Invisible,
                palette = XDThemeValues.palettes.neutral,
                iconName = if (item.onShoppingList == ProductOnShoppingList.NO) {
                    XDResources.Icon.Heart24
                } else {
                    XDResources.Icon.HeartSolid24
                },
            )
        }
        (item.maxBuyCountType as? ProductMaxBuyCountType.Default)?.let { limit ->
            XDSpacer(8.dp)
            Text(
                text = pluralStringResource(R.plurals.product_buy_limit_max_count, limit.count, limit.count),
                modifier = Modifier.xdClickable(onClick = { onBuyLimitActionClick(item) }),
                color = XDThemeValues.color.link,
                style = XDThemeValues.typography.bodySmall,
            )
        }
        item.rentAction?.let { rent ->
            XDSpacer(8.dp)
            XDButton(
                text = stringResource(R.string.product_renting_action_subtitle, rent.price.resolveComposable()),
                onClick = onRentActionClick,
                modifier = Modifier.fillMaxWidth(),
                variant = XDButton.Variant.Outline,
            )
        }
    }
}

private fun ProductMainAction.labelRes(): Int = when (this) {
    ProductMainAction.ADD_TO_BASKET -> R.string.product_add_to_cart_big
    ProductMainAction.ASK_FOR_SIMILAR_PRODUCTS -> R.string.product_ask_for_similar_products
    ProductMainAction.CHECK_SIMILAR_PRODUCTS -> R.string.product_check_similar_products
    ProductMainAction.NOTIFY_ABOUT_AVAILABILITY -> R.string.product_notify_about_availability
    ProductMainAction.SOLD_OUT -> R.string.product_sold_out_short
}
