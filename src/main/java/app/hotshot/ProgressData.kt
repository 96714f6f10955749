package app.hotshot

/**
 * How far a hot shot has sold: items left, items sold and the share still left (1 = none sold).
 */
data class ProgressData(
    val leftSaleCount: Int,
    val sellCount: Int,
    val progressBarValue: Float,
)
