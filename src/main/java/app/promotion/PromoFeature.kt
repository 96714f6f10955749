/*
 * Holds one product feature as a key and value string pair.
 */
package app.promotion

data class PromoFeature(
    val key: String,
    val value: String
)
