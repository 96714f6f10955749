/*
 * Sort options for comments still to evaluate, each mapped to a field-and-direction string.
 */
package pl.velvirix.lib_repository.model

enum class CommentsToEvaluateSort {
    CreateTimeDesc,
    CreateTimeAsc,
    ProductNameAsc,
    ProductNameDesc;

    /**
     * Computed on each access; for example ProductNameAsc yields "ProductName asc".
     */
    val sortExpression: String
        get() = when (this) {
            CreateTimeDesc -> "CreateTime desc"
            CreateTimeAsc -> "CreateTime asc"
            ProductNameAsc -> "ProductName asc"
            ProductNameDesc -> "ProductName desc"
        }
}
