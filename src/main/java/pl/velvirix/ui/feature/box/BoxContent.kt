/*
 * Models box screen content as either nothing or one box's data.
 */
package pl.velvirix.ui.feature.box

private sealed class BoxContent {

    object Empty : BoxContent()

    data class Box(
        val boxData: BoxUiState.BoxData,
    ) : BoxContent()
}
