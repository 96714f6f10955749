/*
 * Data for a category hint row, where an empty productName switches its layout.
 */
package pl.velvirix.ui.feature.search.composables

data class PhraseInCategoryItem(
    val categoryName: String,
    val productName: String = "",
    val tag: Any? = null
)
