/*
 * Refetches boxes after an error by calling the view model's fetchBoxes.
 */
package pl.velvirix.ui.feature.box.opening_box

internal class RefreshBoxesAfterError(private val model: OpeningBoxViewModel) {
    suspend operator fun invoke() {
        model.fetchBoxes()
    }
}
