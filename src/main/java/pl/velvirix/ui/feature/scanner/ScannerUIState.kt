/*
 * Scanner screen state: torch on or off, with an Off preset.
 */
package pl.velvirix.ui.feature.scanner

data class ScannerUIState(
    val flashlightTurnedOn: Boolean
) {
    companion object {
        val Off = ScannerUIState(flashlightTurnedOn = false)
    }
}
