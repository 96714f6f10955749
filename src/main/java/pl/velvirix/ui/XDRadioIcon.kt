/*
 * Sizes, display states and test tags for the radio icon; each tag is RootTag plus a suffix.
 */
package pl.velvirix.ui

class XDRadioIcon {
    /**
     * radius defaults to half of dp with integer division, so XS 16 gives 8, S 20 gives 10 and M
     * 24 gives 12.
     */
    enum class IconSize(val dp: Int, val radius: Int = dp / 2) {
        XS(dp = 16),
        S(dp = 20),
        M(dp = 24);
    }

    enum class State { Unselected, Selected, Error, Loading }

    companion object {
        const val RootTag = "XDRadioIcon"
        const val LoadingIndicatorTag = RootTag + "_LoadingIndicator"
        const val SelectedCanvasTag = RootTag + "_SelectedCanvas"
        const val UnselectedCanvasTag = RootTag + "_UnselectedCanvas"
        const val ErrorCanvasTag = RootTag + "_ErrorCanvas"
    }
}
