package pl.velvirix.ui

internal object XDFilterChips {
    /**
     * Visual variant of a filter chip.
     */
    enum class Type {
        Secondary,
        Outline,
    }
}
