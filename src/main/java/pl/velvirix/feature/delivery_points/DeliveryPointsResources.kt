package pl.velvirix.feature.delivery_points

/**
 * The feature's resource ids under the names its map, list and search bar use.
 */
object DeliveryPointsResources {
    object Drawable {
        val PACZKOMAT = R.drawable.delivery_point_paczkomat
        val PACZKOMAT_DISABLED = R.drawable.delivery_point_paczkomat_disabled
        val PACZKOMAT_ACTIVE = R.drawable.delivery_point_paczkomat_marker_active
        val PACZKOMAT_INACTIVE = R.drawable.delivery_point_paczkomat_marker_inactive
        val PACZKOMAT_DISABLED_STATE = R.drawable.delivery_point_paczkomat_marker_disabled
        val INPOST = R.drawable.delivery_point_inpost
        val INPOST_DISABLED = R.drawable.delivery_point_inpost_disabled
        val INPOST_ACTIVE = R.drawable.delivery_point_inpost_marker_active
        val INPOST_INACTIVE = R.drawable.delivery_point_inpost_marker_inactive
        val INPOST_DISABLED_STATE = R.drawable.delivery_point_inpost_marker_disabled
        val NEONET = R.drawable.delivery_point_neonet
        val NEONET_DISABLED = R.drawable.delivery_point_neonet_disabled
        val NEONET_ACTIVE = R.drawable.delivery_point_neonet_marker_active
        val NEONET_INACTIVE = R.drawable.delivery_point_neonet_marker_inactive
        val NEONET_DISABLED_STATE = R.drawable.delivery_point_neonet_marker_disabled
        val DEFAULT = R.drawable.delivery_point_default
        val DEFAULT_DISABLED = R.drawable.delivery_point_default_disabled
        val DEFAULT_ACTIVE = R.drawable.delivery_point_default_marker_active
        val DEFAULT_INACTIVE = R.drawable.delivery_point_default_marker_inactive
        val DEFAULT_DISABLED_STATE = R.drawable.delivery_point_default_marker_disabled
    }

    object Drawables {
        val delivery_point_placeholder = R.drawable.delivery_point_placeholder
    }

    object Strings {
        val SEARCH_PLACEHOLDER = R.string.delivery_points_search_placeholder
        val delivery_point_address = R.string.delivery_point_address
        val delivery_point_saved = R.string.delivery_point_saved
        val delivery_point_unavailable = R.string.delivery_point_unavailable
    }

    object id {
        // The checkout destination: the map and the point details were opened from checkout when
        // it is on the back stack.
        val DELIVERY_POINTS = R.id.basketFragment
        val orderAddressFragment = R.id.basketFragment
    }
}
