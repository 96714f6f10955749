/*
 * Connects the buy-limit bottom sheet to Compose navigation. navigateToBuyLimitScreen pushes a
 * typed route carrying the limit. productBuyLimitDialog registers the sheet, rebuilds that route
 * from the back-stack entry and passes a plural message and both close callbacks to Content.
 */
package pl.velvirix.feature.product.buy_limit.navigation

import androidx.compose.material.navigation.bottomSheet
import androidx.compose.ui.res.pluralStringResource
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.toRoute
import pl.velvirix.feature.product.R

fun NavController.navigateToBuyLimitScreen(
    maxBuyCount: Int,
    navOptions: NavOptions? = null,
) {
    this.navigate(ProductBuyLimitRoute(maxBuyCount), navOptions)
}

fun NavGraphBuilder.productBuyLimitDialog(
    onClose: () -> Unit,
    onCloseWithResult: (achievedResultCode: Int, resultCode: Int) -> Unit,
) {
    bottomSheet<ProductBuyLimitRoute> {
        val args = it.toRoute<ProductBuyLimitRoute>()

        // The count is passed twice: once to pick the plural form and once as the format argument.
        pl.velvirix.feature.product.buy_limit.Content(
            message = pluralStringResource(R.plurals.product_buy_limit_max_count, args.maxBuyCount, args.maxBuyCount),
            onClose = onClose,
            onCloseWithResult = onCloseWithResult,
        )
    }
}
