/*
 * Reports loading if any of three sources is loading; for example, false, Default and false give
 * false.
 */
package pl.velvirix.ui.feature.box.opening_box

import pl.velvirix.ui.feature.box.opening_box.OpeningBoxViewModel.OpeningBoxState

internal class LoadingStateCombiner {
    operator fun invoke(
        areBoxesLoading: Boolean,
        contentState: OpeningBoxState,
        isBoxLoading: Boolean,
    ) = areBoxesLoading ||
        contentState == OpeningBoxState.RotatorWebViewLoading ||
        isBoxLoading
}
