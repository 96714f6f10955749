package pl.velvirix.feature.product.questions.answers

import org.junit.Assert.assertEquals
import org.junit.Test
import pl.velvirix.R

/** The answers screen's news list route opens the news list. */
class AnswersRoutesTest {

    @Test
    fun theNewsListRouteOpensTheNewsList() {
        assertEquals(R.id.openNewsList, AnswersRoutes.globalOpenNewsList().actionId)
    }
}
