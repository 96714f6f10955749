package pl.velvirix.feature.delivery_points

/**
 * Destinations whose presence on the back stack switches the delivery-points screens' behaviour.
 */
object FeatureFlags {
    object DeliveryPoints {
        // Opened from checkout: the map's close button returns there and delivery dates are shown.
        val LOCATION = R.id.basketFragment
    }
}
