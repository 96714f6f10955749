/*
 * Type keys already lowercased and space-free, matching how the icon lookups normalise the type.
 */
package pl.velvirix.feature.delivery_points.map.util

internal object DeliveryPointTypes {

    const val PACZKOMAT = "paczkomat"
    const val PACZKOMAT247 = "paczkomat247"
    const val INPOST = "punktodbioruinpost"
    const val NEONET = "punktodbioruneonet"

}
