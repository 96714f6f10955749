/*
 * Holds only an enum naming two filter chip variants.
 */
package pl.velvirix.ui

object XDFilterChips {
    enum class Type {
        Secondary,
        Outline,
    }
}
