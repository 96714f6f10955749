package pl.velvirix.feature.product.shipment

import org.junit.Assert.assertEquals
import org.junit.Test
import pl.velvirix.lib_ui_common.product.ProductViewType

/** The shipments screen's product questions route keeps the product it is given. */
class NavigationRoutesTest {

    @Test
    fun theProductQuestionsRouteOpensTheGivenProduct() {
        assertEquals(
            pl.velvirix.NavigationRoutes.product(ProductViewType.Product("1001")),
            NavigationRoutes.openProductQuestions("1001"),
        )
    }
}
