/*
 * Defines the colour palettes and sizes a status badge can take.
 */
package pl.velvirix.ui

object XDStatusBadge {

    enum class Palette {
        Neutral,
        Black,
        Info,
        Success,
        Danger,
        Warning,
        Brand,
        Brand3,
        Brand5
    }

    enum class Size {
        S,
        M
    }
}
