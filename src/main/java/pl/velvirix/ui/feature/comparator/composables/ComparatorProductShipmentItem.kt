/*
 * Describes the shipment line of a comparator product through a sealed ShipmentSection, covering
 * hidden, loading, free shipment and minimum cost cases; tag holds optional caller data and
 * defaults to null.
 */
package pl.velvirix.ui.feature.comparator.composables

import pl.velvirix.lib_ui_common.DeferrableString

public data class ComparatorProductShipmentItem(
  public val section: ShipmentSection,
  public val tag: Any? = null,
) {
  public sealed class ShipmentSection {
    public data class FreeDepartmentShipment(public val freeInPostShipmentText: String?) :
        ShipmentSection()

    public object ShipmentHidden : ShipmentSection()

    public object ShipmentLoading : ShipmentSection()

    public data class ShipmentCost(
      public val minShipmentCostText: DeferrableString,
      public val freeInPostShipmentText: String?,
    ) : ShipmentSection()
  }
}
