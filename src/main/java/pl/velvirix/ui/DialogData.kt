/*
 * Holds what a dialog needs: an optional icon and texts, one required primary button with up to
 * two more, and flags for dismissal, button layout and dragging.
 */
package pl.velvirix.ui

import androidx.compose.ui.graphics.painter.Painter

/**
 * Only primaryButtonData and onDismiss have no default, so every caller must pass both, though
 * onDismiss may be given as null.
 */
data class DialogData(
    val icon: Painter? = null,
    val title: String? = null,
    val message: String? = null,
    val additionalMessage: String? = null,
    val primaryButtonData: ButtonData,
    val secondaryButtonData: ButtonData? = null,
    val tertiaryButtonData: ButtonData? = null,
    val onDismiss: (() -> Unit)?,
    val dismissOnBackPress: Boolean = false,
    val dismissOnClickOutside: Boolean = false,
    val stackedButtons: Boolean = false,
    val testTag: String? = null,
    val isDraggable: Boolean = false,
) {
    data class ButtonData(
        val text: String,
        val onClick: () -> Unit,
        val testTag: String? = null,
    )
}
