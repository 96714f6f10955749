package pl.velvirix.feature.product.availability.description

import org.junit.Assert.assertEquals
import org.junit.Test
import pl.velvirix.NavigationRoutes
import pl.velvirix.lib_ui_common.product.ProductViewType

/** The availability description's product question list route keeps the product it is given. */
class ProductAvailabilityDescriptionDirectionsTest {

    @Test
    fun theProductQuestionListRouteOpensTheGivenProduct() {
        assertEquals(
            NavigationRoutes.product(ProductViewType.Product("1001")),
            ProductAvailabilityDescriptionDirections.openProductQuestionList("1001"),
        )
    }
}
