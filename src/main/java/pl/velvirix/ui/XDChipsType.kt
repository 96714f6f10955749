package pl.velvirix.ui

/**
 * Visual chip style; XDChips starts with Outline unless reassigned.
 */
enum class XDChipsType {
    Secondary, Outline
}
