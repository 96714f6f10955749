/*
 * Pairs nullable dimensions and weight with a required, non-null item count.
 */
package app.data

data class ProductPhysicalParametersWithQuantity(
    val width: Double?,
    val height: Double?,
    val depth: Double?,
    val weight: Double?,
    val quantity: Int
)
