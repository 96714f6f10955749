package pl.velvirix.ui.resources

/**
 * Each property is the shared instance of its XDColorPalette subtype, so every XDColorPalettes
 * object exposes the same palettes.
 */
class XDColorPalettes {
    val black: XDColorPalette = XDColorPalette.Black.instance
    val white: XDColorPalette = XDColorPalette.White.instance
    val success: XDColorPalette = XDColorPalette.Success.instance
    val neutral: XDColorPalette = XDColorPalette.Neutral.instance
    val info: XDColorPalette = XDColorPalette.Info.instance
    val warning: XDColorPalette = XDColorPalette.Warning.instance
    val danger: XDColorPalette = XDColorPalette.Danger.instance
    val brand: XDColorPalette = XDColorPalette.Brand.instance
    val brand2: XDColorPalette = XDColorPalette.Brand2.instance
    val brand3: XDColorPalette = XDColorPalette.Brand3.instance
    val brand4: XDColorPalette = XDColorPalette.Brand4.instance
    val brand5: XDColorPalette = XDColorPalette.Brand5.instance
    val brand6: XDColorPalette = XDColorPalette.Brand6.instance

    /**
     * all lists the same thirteen palettes in the same order as the properties above. A palette
     * added in one place must be added to the other by hand.
     */
    companion object {
        /**
         * This is a getter, so every access builds a new list.
         */
        val all: List<XDColorPalette>
            get() = listOf(
                XDColorPalette.Black.instance,
                XDColorPalette.White.instance,
                XDColorPalette.Success.instance,
                XDColorPalette.Neutral.instance,
                XDColorPalette.Info.instance,
                XDColorPalette.Warning.instance,
                XDColorPalette.Danger.instance,
                XDColorPalette.Brand.instance,
                XDColorPalette.Brand2.instance,
                XDColorPalette.Brand3.instance,
                XDColorPalette.Brand4.instance,
                XDColorPalette.Brand5.instance,
                XDColorPalette.Brand6.instance,
            )
    }
}
