package pl.velvirix.ui.feature.box

/**
 * Data class holding position and size of a box image.
 */
internal data class BoxImagePositionData(
    val x: Float,
    val y: Float,
    val width: Int,
    val height: Int
)
