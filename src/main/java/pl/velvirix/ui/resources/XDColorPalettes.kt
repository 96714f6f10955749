/*
 * Exposes the thirteen XDColorPalette values as properties and as a list, with primary as a second
 * name for Brand.
 */
package pl.velvirix.ui.resources

/**
 * No property depends on the instance, so every XDColorPalettes is alike, and all can be read
 * without one.
 */
class XDColorPalettes {
    val black: XDColorPalette = XDColorPalette.Black
    val white: XDColorPalette = XDColorPalette.White
    val success: XDColorPalette = XDColorPalette.Success
    val neutral: XDColorPalette = XDColorPalette.Neutral
    val info: XDColorPalette = XDColorPalette.Info
    val warning: XDColorPalette = XDColorPalette.Warning
    val danger: XDColorPalette = XDColorPalette.Danger
    val brand: XDColorPalette = XDColorPalette.Brand
    val brand2: XDColorPalette = XDColorPalette.Brand2
    val brand3: XDColorPalette = XDColorPalette.Brand3
    val brand4: XDColorPalette = XDColorPalette.Brand4
    val brand5: XDColorPalette = XDColorPalette.Brand5
    val brand6: XDColorPalette = XDColorPalette.Brand6

    // The palette the screens call primary: the brand palette.
    val primary: XDColorPalette = XDColorPalette.Brand

    companion object {
        /**
         * This is a getter, so each read builds a new list; the list holds the thirteen palettes
         * once each, in property order with Success before Neutral, and has no separate entry for
         * primary.
         */
        val all: List<XDColorPalette>
            get() = listOf(
                XDColorPalette.Black,
                XDColorPalette.White,
                XDColorPalette.Success,
                XDColorPalette.Neutral,
                XDColorPalette.Info,
                XDColorPalette.Warning,
                XDColorPalette.Danger,
                XDColorPalette.Brand,
                XDColorPalette.Brand2,
                XDColorPalette.Brand3,
                XDColorPalette.Brand4,
                XDColorPalette.Brand5,
                XDColorPalette.Brand6,
            )
    }
}
