/*
 * Three compile-time string constants, one per delivery point kind, each naming a removal event.
 */
package deliverypoints

object RemovalEvents {
  const val eventInPostPackStationRemoved = "inPostPackStationRemoved"
  const val eventPolishPostDeliveryPointRemoved = "polishPostDeliveryPointRemoved"
  const val eventNeonetPickupPointRemoved = "neonetPickupPointRemoved"
}
