/*
 * Sort options for evaluated products, each mapped to a field-and-direction string.
 */
package pl.velvirix.lib_repository.model

enum class EvaluatedProductsSort {
    CreateTimeDesc,
    CreateTimeAsc,
    RatingDesc,
    RatingAsc;

    /**
     * For example RatingDesc yields "Rating desc".
     */
    val sortExpression: String
        get() = when (this) {
            CreateTimeDesc -> "CreateTime desc"
            CreateTimeAsc -> "CreateTime asc"
            RatingDesc -> "Rating desc"
            RatingAsc -> "Rating asc"
        }
}
