package app.data

data class SearchLocation2(
    val latitude: Double,
    val longitude: Double,
    val displayName: String,
    val importance: Float,
    val boundingBox: BoundingBox2
) {
    /**
     * Lists the same fields in the same order as the generated toString, labelled SearchLocation.
     */
    override fun toString(): String {
        return "SearchLocation(latitude=$latitude, longitude=$longitude, displayName=$displayName, importance=$importance, boundingBox=$boundingBox)"
    }
}
