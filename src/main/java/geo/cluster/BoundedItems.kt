/*
 * Pairs a list of cluster items with a position and an inclusive latitude/longitude box. Equality
 * compares position and items but not the box, and the hash uses position only, so equal instances
 * still hash alike.
 */
package geo.cluster

class BoundedItems<T : ClusterItem?>(val latitude: Double, val longitude: Double, items: List<T>, private val north: Double, private val west: Double, private val south: Double, private val east: Double) {

    val items: List<T>

    /**
     * A box whose west is greater than its east spans no longitude here; for example, west 170 and
     * east -170 contains nothing.
     */
    fun contains(latitude: Double, longitude: Double): Boolean =
        longitude in west..east && latitude in south..north

    init {
        this.items = items
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as BoundedItems<*>
        return that.latitude == latitude && that.longitude == longitude && that.items == items
    }

    override fun hashCode(): Int {
        val temp = java.lang.Double.doubleToLongBits(latitude)
        var result = (temp xor (temp ushr 32)).toInt()
        val temp2 = java.lang.Double.doubleToLongBits(longitude)
        result = 31 * result + (temp2 xor (temp2 ushr 32)).toInt()
        return result
    }
}
