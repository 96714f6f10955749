/*
 * Opens the promotion-info bottom sheet by packing the code, customer limit and end date into a
 * typed route, then reading them back from the back stack entry to build the dialog. The graph
 * must register productPromotionInfoDialog before navigateToProductPromotionInfo is called, or
 * navigation has no destination for this route.
 */
package pl.velvirix.feature.product.product_promotion.navigation

import androidx.compose.material.navigation.bottomSheet
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.toRoute
import java.time.Instant
import pl.velvirix.feature.product.product_promotion.ProductPromotionInfoDialog

fun NavController.navigateToProductPromotionInfo(
    code: String,
    customerLimit: Int,
    promotionEndDate: Long,
    navOptions: NavOptions? = null,
) {
    val route = ProductPromotionInfoRoute(
        code = code,
        customerLimit = customerLimit,
        promotionEndDate = promotionEndDate,
    )
    navigate(route = route, navOptions = navOptions)
}

fun NavGraphBuilder.productPromotionInfoDialog(onClose: () -> Unit) {
    bottomSheet<ProductPromotionInfoRoute> { backStackEntry ->
        val args = backStackEntry.toRoute<ProductPromotionInfoRoute>()
        ProductPromotionInfoDialog(
            code = args.code,
            customerLimit = args.customerLimit,
            promotionEndDate = Instant.ofEpochMilli(args.promotionEndDate),
            onClose = onClose,
        )
    }
}
