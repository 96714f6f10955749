/*
 * Holds specification text lines, a features flag and an optional untyped tag.
 */
package pl.velvirix.feature.product.common.composables

data class ProductSpecificationSummaryItem(
    val specificationLines: List<String>,
    val hasFeatures: Boolean,
    val tag: Any? = null,
)
