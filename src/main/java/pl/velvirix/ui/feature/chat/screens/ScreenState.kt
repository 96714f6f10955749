package pl.velvirix.ui.feature.chat.screens

import pl.velvirix.lib_ui_common.DeferrableString

/**
 * Loading, Empty, Content and Content2 (read-only) carry no data; only Error holds a message.
 */
sealed class ScreenState {
    object Loading : ScreenState()
    object Empty : ScreenState()
    data class Error(val errorMessage: DeferrableString) : ScreenState()
    object Content : ScreenState()
    object Content2 : ScreenState()
}
