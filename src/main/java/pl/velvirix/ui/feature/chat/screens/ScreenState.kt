package pl.velvirix.ui.feature.chat.screens

import pl.velvirix.lib_ui_common.DeferrableString

/**
 * Loading, Empty and Content carry no data; only Error holds a message.
 */
sealed class ScreenState {
    object Loading : ScreenState()
    object Empty : ScreenState()
    data class Error(val errorMessage: DeferrableString) : ScreenState()
    object Content : ScreenState()
}
