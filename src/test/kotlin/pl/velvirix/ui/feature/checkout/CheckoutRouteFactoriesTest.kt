package pl.velvirix.ui.feature.checkout

import org.junit.Assert.assertEquals
import org.junit.Test
import pl.velvirix.NavigationRoutes
import pl.velvirix.R
import pl.velvirix.ui.feature.checkout.shipment_and_payment.add_gift_card.AddGiftCardRoutes
import pl.velvirix.ui.feature.checkout.shipment_and_payment.departments.add.AppRouteFacade
import pl.velvirix.ui.feature.checkout.shipment_and_payment.select_bank.RoutesFacade
import pl.velvirix.ui.feature.checkout.thank_you.dialogs.ThankYouDialogRoutes2

/** The checkout screens' gift cards, shopping lists and news list routes open those screens. */
class CheckoutRouteFactoriesTest {

    @Test
    fun theGiftCardsListRouteOpensTheSavedCards() {
        assertEquals(NavigationRoutes.openSavedCards(), AddGiftCardRoutes.openGiftCardsList())
    }

    @Test
    fun theShoppingListsRouteOpensTheShoppingLists() {
        assertEquals(R.id.openShoppingLists, AppRouteFacade.actionGlobalShoppingLists().actionId)
    }

    @Test
    fun theNewsListRoutesOpenTheNewsList() {
        assertEquals(R.id.openNewsList, RoutesFacade.openNewsList().actionId)
        assertEquals(R.id.openNewsList, ThankYouDialogRoutes2.openNewsList().actionId)
    }
}
