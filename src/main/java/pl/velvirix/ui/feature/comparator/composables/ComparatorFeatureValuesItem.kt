/*
 * Holds a row of comparator values, each text with a different flag.
 */
package pl.velvirix.ui.feature.comparator.composables

data class ComparatorFeatureValuesItem(
    val values: List<FeatureValue>,
) {
    data class FeatureValue(
        val different: Boolean,
        val text: String,
    )
}
