/*
 * Holds the box warning screen's state: an optional message, an optional pending view effect, a
 * basket-adding flag and four display texts. Its shared empty instance starts with nothing set and
 * every text empty.
 */
package pl.velvirix.feature.box_warning

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.emptyDeferrableString

data class BoxWarningUiState(
    val uiMessage: UIMessage?,
    val command: BoxWarningViewModel.ViewEffect?,
    val addingToBasket: Boolean,
    val contentData: ContentData,
) {

    companion object {
        private val EMPTY = BoxWarningUiState(
            uiMessage = null,
            command = null,
            addingToBasket = false,
            contentData = ContentData(),
        )

        /**
         * Returns that one shared instance on every call, never a new one.
         */
        fun getEmpty() = EMPTY
    }

    data class ContentData(
        val header: DeferrableString = emptyDeferrableString(),
        val description: DeferrableString = emptyDeferrableString(),
        val buttonPrimary: DeferrableString = emptyDeferrableString(),
        val buttonSecondary: DeferrableString = emptyDeferrableString(),
    )
}
