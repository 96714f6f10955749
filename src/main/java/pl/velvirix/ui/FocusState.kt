package pl.velvirix.ui

/**
 * Unfocused is split by emptiness, giving three distinct states.
 */
private enum class FocusState {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty
}
