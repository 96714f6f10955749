/*
 * Holds one select-filter option; toString matches the generated data-class format.
 */
package app.promotion

data class PromoApiSelectFilterValue(
    val id: Int,
    val name: String,
    val count: Int
) {
    override fun toString(): String = "PromoApiSelectFilterValue(id=$id, name=$name, count=$count)"
}
