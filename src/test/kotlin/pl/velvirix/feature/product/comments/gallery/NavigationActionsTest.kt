package pl.velvirix.feature.product.comments.gallery

import org.junit.Assert.assertEquals
import org.junit.Test
import pl.velvirix.NavigationRoutes
import pl.velvirix.lib_ui_common.product.ProductViewType

/** The comment gallery's product questions route keeps the product it is given. */
class NavigationActionsTest {

    @Test
    fun theProductQuestionsRouteOpensTheGivenProduct() {
        assertEquals(
            NavigationRoutes.product(ProductViewType.Product("1001")),
            NavigationActions.openProductQuestions("1001"),
        )
    }
}
