/*
 * A latitude/longitude point tagged as one of four box corners.
 */
package pl.velvirix.lib_repository.model

data class DeliveryPointsBoundingBox(
    val latitude: Double,
    val longitude: Double,
    val type: Type
) {
    /**
     * Each corner carries a numeric code from 0 to 3.
     */
    enum class Type(val value: Int) {
        UPPER_RIGHT(0),
        UPPER_LEFT(1),
        BOTTOM_RIGHT(2),
        BOTTOM_LEFT(3),
    }
}
