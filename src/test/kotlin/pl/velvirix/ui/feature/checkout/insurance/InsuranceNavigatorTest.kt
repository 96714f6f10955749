package pl.velvirix.ui.feature.checkout.insurance

import org.junit.Assert.assertEquals
import org.junit.Test
import pl.velvirix.R

/** The insurance screens' pickup points route opens the pickup points map. */
class InsuranceNavigatorTest {

    @Test
    fun thePickupPointsRouteOpensThePickupPointsMap() {
        assertEquals(R.id.openDeliveryPointsMap, InsuranceNavigator.openPickupPoints().actionId)
    }
}
