package deeplink

import app.dalvozo.PromotionListingsQueryParser
import java.net.URI
import pl.velvirix.NavigationRoutes
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.TabBarNavHost
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.model.ProductQuery
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.ui.navigation.intent_handler.Deeplink
import pl.velvirix.ui.navigation.intent_handler.InspirationSegmentMapper

/**
 * Maps a valid link to the screen it stands for, following the shop's address scheme (/p/ or /product/ product,
 * /c/ category, /g/ group, /szukaj search, /promocje promotions, /promotions/{slug} a promotion
 * listing). Returns null for an address the app has no screen for.
 */
class DeepLinkMapper {

    fun map(
        link: DeepLinkParser.ParsedLink,
        appUrlScheme: String,
        inspirationBaseUrl: String,
        landingPageBaseUrl: String,
        tPayRedirectBaseUrl: String,
    ): NavigationCommand? {
        if (link.scheme == appUrlScheme.lowercase()) {
            return when {
                link.raw.startsWith(Deeplink.Box.uri) -> NavigationCommand.OpenTabAndNavigateToDestination(TabBarNavHost.Home, NavigationRoute.Box)
                else -> NavigationCommand.OpenTab(TabBarNavHost.Home)
            }
        }
        if (link.raw.startsWith(inspirationBaseUrl)) {
            val segments = link.raw.removePrefix(inspirationBaseUrl).substringBefore("?").split("/").filter { it.isNotEmpty() }
            return NavigationCommand.OpenTabAndNavigate(
                TabBarNavHost.Categories,
                NavigationRoutes.products(InspirationSegmentMapper(URI(link.raw)).invoke(segments)),
            )
        }
        if (link.raw.startsWith(landingPageBaseUrl)) {
            return NavigationCommand.Destination(NavigationRoute.Web(WebModelInitParams.Url(link.raw)))
        }
        if (link.raw.startsWith(tPayRedirectBaseUrl)) {
            val orderId = link.pathSegments.lastOrNull() ?: return null
            return NavigationCommand.OpenTabAndNavigate(TabBarNavHost.Profile, NavigationRoutes.dotpayRequest(orderId))
        }
        val segments = link.pathSegments
        return when (segments.firstOrNull()) {
            null -> NavigationCommand.OpenTab(TabBarNavHost.Home)
            "p", "product" -> segments.getOrNull(1)?.substringBefore("-")?.let { productId ->
                NavigationCommand.OpenTabAndNavigate(
                    TabBarNavHost.Home,
                    NavigationRoutes.product(ProductViewType.Product(productId), EventLocation.DeepLink),
                )
            }
            "c" -> segments.getOrNull(1)?.substringBefore("-")?.let { categoryId ->
                productsCommand(ProductQuery(categoryIds = listOf(categoryId)))
            }
            "g" -> segments.getOrNull(1)?.substringBefore("-")?.let { groupId ->
                productsCommand(ProductQuery(groupIds = listOf(groupId)))
            }
            "szukaj" -> link.queryParameters["q"]?.takeIf { it.isNotBlank() }?.let { query ->
                productsCommand(ProductQuery(searchText = query))
            }
            "promocje" -> NavigationCommand.OpenTabAndNavigateToDestination(TabBarNavHost.Home, NavigationRoute.Promotions)
            "promotions" -> segments.getOrNull(1)?.let { slug ->
                NavigationCommand.OpenTabAndNavigate(
                    TabBarNavHost.Home,
                    NavigationRoutes.products(
                        ProductsViewType.PromotionListing(slug, PromotionListingsQueryParser().parsePromotionQuery(link.raw)),
                    ),
                )
            }
            "box" -> NavigationCommand.OpenTabAndNavigateToDestination(TabBarNavHost.Home, NavigationRoute.Box)
            else -> null
        }
    }

    private fun productsCommand(query: ProductQuery) = NavigationCommand.OpenTabAndNavigate(
        TabBarNavHost.Categories,
        NavigationRoutes.products(ProductsViewType.Query(query)),
    )
}
