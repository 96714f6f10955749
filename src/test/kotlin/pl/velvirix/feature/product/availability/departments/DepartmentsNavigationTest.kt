package pl.velvirix.feature.product.availability.departments

import org.junit.Assert.assertEquals
import org.junit.Test
import pl.velvirix.NavigationRoutes
import pl.velvirix.lib_ui_common.product.ProductViewType

/** The departments screen's product questions route keeps the product it is given. */
class DepartmentsNavigationTest {

    @Test
    fun theProductQuestionsRouteOpensTheGivenProduct() {
        assertEquals(
            NavigationRoutes.product(ProductViewType.Product("1001")),
            DepartmentsNavigation.openProductQuestions("1001"),
        )
    }
}
