package pl.velvirix.feature.box_warning

import org.junit.Assert.assertEquals
import org.junit.Test
import pl.velvirix.NavigationRoutes

/** The box warning screen's routes lead to the screens they are named for. */
class BoxWarningRoutesTest {

    @Test
    fun theBasketRouteOpensTheBasket() {
        assertEquals(NavigationRoutes.openBasket(), BoxWarningRoutes.openBasket())
    }

    @Test
    fun theStoresWishlistSupportPrivacyTermsDeliveryAndAccountRoutesOpenTheirScreens() {
        assertEquals(
            listOf(
                NavigationRoutes.openStores(), NavigationRoutes.openWishlist(), NavigationRoutes.openSupport(),
                NavigationRoutes.openPrivacy(), NavigationRoutes.openTerms(), NavigationRoutes.openDeliveryInfo(),
                NavigationRoutes.openAccountSettings(),
            ),
            listOf(
                BoxWarningRoutes.openStores(), BoxWarningRoutes.openWishlist(), BoxWarningRoutes.openSupport(),
                BoxWarningRoutes.openPrivacy(), BoxWarningRoutes.openTerms(), BoxWarningRoutes.openDeliveryInfo(),
                BoxWarningRoutes.openAccountSettings(),
            ),
        )
    }
}
