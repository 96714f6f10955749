package rating

/**
 * The product's rating with the number of ratings and of written reviews behind it.
 */
data class ProductRatingItem(
    val rating: Double,
    val ratingsCount: Int,
    val reviewsCount: Int,
)
