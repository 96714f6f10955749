/*
 * Groups two enums: one of helper types and one of button layouts.
 */
package pl.velvirix.ui

object XDHelper {
    enum class Type {
        Basic,
        Info,
        Warning,
        Success,
        Danger,
    }

    enum class Buttons {
        None,
        MainAction,
        MainAndSecondaryActions,
    }
}
