/*
 * Names three input states: focused, unfocused and empty, unfocused with content.
 */
package pl.velvirix.ui

internal enum class TextFieldInputState {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty
}
