/*
 * Immutable data for one specification row: a name and its values, each with a description flag
 * and optional tag.
 */
package pl.velvirix.feature.product.specification.composables

import pl.velvirix.lib_ui_common.DeferrableString

data class FeatureItem(
    val name: DeferrableString,
    val hasDescription: Boolean,
    val featureValues: List<FeatureValue>,
    val tag: Any? = null,
) {

    data class FeatureValue(
        val value: String,
        val hasDescription: Boolean,
        val tag: Any? = null,
    )
}
