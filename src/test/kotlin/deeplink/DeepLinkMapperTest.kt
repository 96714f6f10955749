package deeplink

import org.junit.Assert.assertEquals
import org.junit.Test
import pl.velvirix.NavigationRoutes
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.TabBarNavHost
import pl.velvirix.lib_ui_common.product.ProductViewType

class DeepLinkMapperTest {

    // The shop's own product links (the backend's WebUrl and share links) open the product page.
    @Test
    fun productLinkOpensTheProduct() {
        val link = DeepLinkParser().parse("https://www.shop.example/product/1001")!!

        val command = DeepLinkMapper().map(
            link = link,
            appUrlScheme = "example-shop",
            inspirationBaseUrl = "https://www.shop.example/inspiracje/",
            landingPageBaseUrl = "https://www.shop.example/lp/",
            tPayRedirectBaseUrl = "https://www.shop.example/tpay/",
        )

        assertEquals(
            NavigationCommand.OpenTabAndNavigate(
                TabBarNavHost.Home,
                NavigationRoutes.product(ProductViewType.Product("1001"), EventLocation.DeepLink),
            ),
            command,
        )
    }
}
