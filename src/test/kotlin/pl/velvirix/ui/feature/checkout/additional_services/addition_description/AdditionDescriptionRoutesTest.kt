package pl.velvirix.ui.feature.checkout.additional_services.addition_description

import org.junit.Assert.assertEquals
import org.junit.Test
import pl.velvirix.R

/** The addition description screen's news list route opens the news list. */
class AdditionDescriptionRoutesTest {

    @Test
    fun theNewsListRouteOpensTheNewsList() {
        assertEquals(R.id.openNewsList, AdditionDescriptionRoutes.newsList().actionId)
    }
}
