/*
 * Alert options: five visual variants, and an action button that pairs a label with its click
 * handler.
 */
package pl.velvirix.ui

object XDAlert {

    enum class Variant {
        Default,
        Info,
        Success,
        Warning,
        Danger
    }

    data class ActionButton2(
        val label: String,
        val onClick: Function0<Unit>
    )
}
