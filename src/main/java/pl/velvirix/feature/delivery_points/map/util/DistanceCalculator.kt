/*
 * Computes the great-circle distance between two points given in degrees, using the haversine
 * formula on a sphere with the Earth's polar radius.
 */
package pl.velvirix.feature.delivery_points.map.util

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object DistanceCalculator {

    private const val POLAR_RADIUS_KM: Double = 6356.752

    /**
     * For example, two points one degree of latitude apart on the same meridian give c ≈ 0.017453
     * rad, which comes to about 110.95 km.
     */
    fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val rlat1 = Math.toRadians(lat1)
        val rlat2 = Math.toRadians(lat2)
        val rlon1 = Math.toRadians(lon1)
        val rlon2 = Math.toRadians(lon2)
        val dlat = (rlat2 - rlat1) / 2.0
        val dlon = (rlon2 - rlon1) / 2.0
        val a = sin(dlat).pow(2) + cos(rlat1) * cos(rlat2) * sin(dlon).pow(2)
        val c = 2.0 * asin(sqrt(a))
        return POLAR_RADIUS_KM * c
    }

}
