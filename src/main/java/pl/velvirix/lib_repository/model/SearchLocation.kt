package pl.velvirix.lib_repository.model

data class SearchLocation(
    val latitude: Double,
    val longitude: Double,
    val displayName: String,
    val importance: Float,
    val boundingBox: BoundingBox
) {
    /**
     * Lists the same fields in the same order as the generated toString.
     */
    override fun toString(): String {
        return "SearchLocation(latitude=$latitude, longitude=$longitude, displayName=$displayName, importance=$importance, boundingBox=$boundingBox)"
    }
}
