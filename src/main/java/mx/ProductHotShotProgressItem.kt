/*
 * Holds counts of products left and sold, plus a float progress value.
 */
package mx

data class ProductHotShotProgressItem(
    val productsLeft: Int,
    val productsSold: Int,
    val progress: Float
)
