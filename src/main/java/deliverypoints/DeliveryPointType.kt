/*
 * Three compile-time string constants naming the kinds of delivery point, usable wherever constant
 * values are required.
 */
package deliverypoints

object DeliveryPointType {
  const val INPOST = "inPost"
  const val POLISH_POST = "polishPost"
  const val NEONET = "neonet"
}
