/*
 * Holds the code string for one barcode entry in an order.
 */
package pl.velvirix.ui.feature.order.composables

public data class OrderBarcodeItem(
  public val code: String,
)
