package pl.velvirix.feature.profile.informations

import org.junit.Assert.assertEquals
import org.junit.Test
import pl.velvirix.NavigationRoutes

/** The informations screen's product compare route opens the comparator. */
class InformationsNavigationTest {

    @Test
    fun theProductCompareRouteOpensTheComparator() {
        assertEquals(NavigationRoutes.comparator(), InformationsNavigation.openProductCompare("1001"))
    }
}
