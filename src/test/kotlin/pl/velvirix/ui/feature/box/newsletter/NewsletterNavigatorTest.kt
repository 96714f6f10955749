package pl.velvirix.ui.feature.box.newsletter

import org.junit.Assert.assertEquals
import org.junit.Test
import pl.velvirix.R

/** The newsletter drawer's search route opens the search screen. */
class NewsletterNavigatorTest {

    @Test
    fun theSearchRouteOpensTheSearch() {
        assertEquals(R.id.openSearch, NewsletterNavigator.openSearch().actionId)
    }
}
