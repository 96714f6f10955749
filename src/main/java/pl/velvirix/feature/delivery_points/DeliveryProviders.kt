/*
 * String names used to identify each supported delivery provider.
 */
package pl.velvirix.feature.delivery_points

object DeliveryProviders {

    const val INPOST = "InPost"
    const val POLISH_POST = "PolishPost"
    const val NEONET = "Neonet"

}
