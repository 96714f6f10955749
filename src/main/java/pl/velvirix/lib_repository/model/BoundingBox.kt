package pl.velvirix.lib_repository.model

/**
 * Bounding box of a searched location, in the order LocationIQ sends it: south and north
 * latitude, then west and east longitude.
 */
data class BoundingBox(
    val south: Double,
    val north: Double,
    val west: Double,
    val east: Double,
)
