/*
 * Groups product variants under a title with an optional description.
 */
package pl.velvirix.ui.composable

object VariantGroups {
    data class VariantGroup(val title: String,
                    val items: List<XDProductVariant.Data>,
                    val description: String?)
}
