/*
 * Defines the opacity scale as fractions from 0 to 1 paired with integers from 0 to 255, plus role
 * names that each return one level.
 */
package pl.velvirix.ui.resources

/**
 * Each integer is the fraction times 255, rounded down: 0.12 × 255 = 30.6 gives 30, and 0.32 gives
 * 81.
 */
data class XDOpacities(
    val opacity_0: XDOpacity = XDOpacity(0f, 0),
    val opacity_4: XDOpacity = XDOpacity(0.04f, 10),
    val opacity_8: XDOpacity = XDOpacity(0.08f, 20),
    val opacity_12: XDOpacity = XDOpacity(0.12f, 30),
    val opacity_16: XDOpacity = XDOpacity(0.16f, 40),
    val opacity_32: XDOpacity = XDOpacity(0.32f, 81),
    val opacity_48: XDOpacity = XDOpacity(0.48f, 122),
    val opacity_64: XDOpacity = XDOpacity(0.64f, 163),
    val opacity_80: XDOpacity = XDOpacity(0.80f, 204),
    val opacity_100: XDOpacity = XDOpacity(1f, 255),
) {
    // Names the components read; each is one of the levels above.
    val disabled: XDOpacity get() = opacity_48
    val low: XDOpacity get() = opacity_64
    val medium: XDOpacity get() = opacity_80
    val high: XDOpacity get() = opacity_100
    val enabled: XDOpacity get() = opacity_100
}
