/*
 * Groups ProgressBar's input: a fill fraction plus three optional label texts.
 */
package pl.velvirix.lib_composables

object ProgressBarModels {

    data class ProgressBarData(
        val progress: Float,
        val leftText: String? = null,
        val middleText: String? = null,
        val rightText: String? = null
    )
}
