package pl.velvirix.ui.feature.product_count.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.ui.feature.product_count.ProductCountRoutes

/**
 * Trasa arkusza ilości sztuk produktu w grafie nawigacji; [route] określa,
 * który ekran arkusza jest wyświetlany.
 */
@Serializable
data class ProductCountDialogRoute(
    val route: ProductCountRoutes
)
