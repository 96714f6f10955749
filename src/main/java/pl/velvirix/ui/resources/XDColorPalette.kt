/*
 * Maps each named palette to eleven shades fetched from XDThemeValues.color, and derives button
 * state colours from those shades. Each concrete palette is a data object whose composable getters
 * call one theme function per shade on every read. Nothing is cached, so a read reflects whatever
 * the theme returns at that point in composition. Alias objects hold no colours of their own and
 * forward every shade to another palette through a lambda. The state helpers near the end read
 * only color100, color200, color300, color800, color900 and color900Alternative, so the 400 to 700
 * shades and color800Alternative reach callers only when read directly.
 */
package pl.velvirix.ui.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import pl.velvirix.ui.XDThemeValues

/**
 * Shade scale of a color palette, resolved from the current theme colors.
 */
sealed class XDColorPalette {
    /**
     * Primary brand palette, in which each shade calls the brand-prefixed theme function of the
     * same step, except color600 and color700, which read the 500 value. Because base() reads
     * color800 and hover() reads color900Alternative, a Brand button's resting and hovered colours
     * come from brandColor800 and brandColor900Alternative.
     */
    data object Brand : XDColorPalette() {
        override val color100: Color
            @Composable
            get() {
                return XDThemeValues.color.brandColor100()
            }

        override val color200: Color
            @Composable
            get() {
                return XDThemeValues.color.brandColor200()
            }

        override val color300: Color
            @Composable
            get() {
                return XDThemeValues.color.brandColor300()
            }

        override val color400: Color
            @Composable
            get() {
                return XDThemeValues.color.brandColor400()
            }

        override val color500: Color
            @Composable
            get() {
                return XDThemeValues.color.brandColor500()
            }

        /**
         * color600 and color700 both call brandColor500, so these three getters give the same
         * colour. Every Brand, Danger, Info, Success and Warning palette repeats this, and only
         * Neutral reads its own 600 and 700 values.
         */
        override val color600: Color
            @Composable
            get() {
                return XDThemeValues.color.brandColor500()
            }

        override val color700: Color
            @Composable
            get() {
                return XDThemeValues.color.brandColor500()
            }

        /**
         * base() returns this step, so changing this mapping changes the resting colour that
         * base() gives for Brand.
         */
        override val color800: Color
            @Composable
            get() {
                return XDThemeValues.color.brandColor800()
            }

        override val color800Alternative: Color
            @Composable
            get() {
                return XDThemeValues.color.brandColor800Alternative()
            }

        override val color900: Color
            @Composable
            get() {
                return XDThemeValues.color.brandColor900()
            }

        /**
         * hover() reads this getter while pressed() reads color900, so on Brand they call two
         * different theme functions, brandColor900Alternative and brandColor900.
         */
        override val color900Alternative: Color
            @Composable
            get() {
                return XDThemeValues.color.brandColor900Alternative()
            }
    }

    /**
     * Second brand palette and the target of Highlight. Unlike Brand, it has no alternative shades
     * of its own: color800Alternative and color900Alternative return brand2Color800 and
     * brand2Color900.
     */
    data object Brand2 : XDColorPalette() {
        override val color100: Color
            @Composable
            get() {
                return XDThemeValues.color.brand2Color100()
            }

        override val color200: Color
            @Composable
            get() {
                return XDThemeValues.color.brand2Color200()
            }

        override val color300: Color
            @Composable
            get() {
                return XDThemeValues.color.brand2Color300()
            }

        override val color400: Color
            @Composable
            get() {
                return XDThemeValues.color.brand2Color400()
            }

        override val color500: Color
            @Composable
            get() {
                return XDThemeValues.color.brand2Color500()
            }

        override val color600: Color
            @Composable
            get() {
                return XDThemeValues.color.brand2Color500()
            }

        override val color700: Color
            @Composable
            get() {
                return XDThemeValues.color.brand2Color500()
            }

        override val color800: Color
            @Composable
            get() {
                return XDThemeValues.color.brand2Color800()
            }

        override val color800Alternative: Color
            @Composable
            get() {
                return XDThemeValues.color.brand2Color800()
            }

        override val color900: Color
            @Composable
            get() {
                return XDThemeValues.color.brand2Color900()
            }

        /**
         * Because this returns brand2Color900, hover() and pressed() on Brand2, and through
         * forwarding on Highlight, both produce brand2Color900.
         */
        override val color900Alternative: Color
            @Composable
            get() {
                return XDThemeValues.color.brand2Color900()
            }
    }

    /**
     * Third brand palette, laid out like Brand: its own value for every step except 600 and 700,
     * plus its own 800 and 900 alternatives, so hover() and pressed() call different theme
     * functions.
     */
    data object Brand3 : XDColorPalette() {
        override val color100: Color
            @Composable
            get() {
                return XDThemeValues.color.brand3Color100()
            }

        override val color200: Color
            @Composable
            get() {
                return XDThemeValues.color.brand3Color200()
            }

        override val color300: Color
            @Composable
            get() {
                return XDThemeValues.color.brand3Color300()
            }

        override val color400: Color
            @Composable
            get() {
                return XDThemeValues.color.brand3Color400()
            }

        override val color500: Color
            @Composable
            get() {
                return XDThemeValues.color.brand3Color500()
            }

        override val color600: Color
            @Composable
            get() {
                return XDThemeValues.color.brand3Color500()
            }

        override val color700: Color
            @Composable
            get() {
                return XDThemeValues.color.brand3Color500()
            }

        override val color800: Color
            @Composable
            get() {
                return XDThemeValues.color.brand3Color800()
            }

        override val color800Alternative: Color
            @Composable
            get() {
                return XDThemeValues.color.brand3Color800Alternative()
            }

        override val color900: Color
            @Composable
            get() {
                return XDThemeValues.color.brand3Color900()
            }

        override val color900Alternative: Color
            @Composable
            get() {
                return XDThemeValues.color.brand3Color900Alternative()
            }
    }

    /**
     * Fourth brand palette, laid out like Brand2. Its 600 and 700 reuse the 500 value, and both
     * alternative shades reuse the plain 800 and 900 values.
     */
    data object Brand4 : XDColorPalette() {
        override val color100: Color
            @Composable
            get() {
                return XDThemeValues.color.brand4Color100()
            }

        override val color200: Color
            @Composable
            get() {
                return XDThemeValues.color.brand4Color200()
            }

        override val color300: Color
            @Composable
            get() {
                return XDThemeValues.color.brand4Color300()
            }

        override val color400: Color
            @Composable
            get() {
                return XDThemeValues.color.brand4Color400()
            }

        override val color500: Color
            @Composable
            get() {
                return XDThemeValues.color.brand4Color500()
            }

        override val color600: Color
            @Composable
            get() {
                return XDThemeValues.color.brand4Color500()
            }

        override val color700: Color
            @Composable
            get() {
                return XDThemeValues.color.brand4Color500()
            }

        override val color800: Color
            @Composable
            get() {
                return XDThemeValues.color.brand4Color800()
            }

        override val color800Alternative: Color
            @Composable
            get() {
                return XDThemeValues.color.brand4Color800()
            }

        override val color900: Color
            @Composable
            get() {
                return XDThemeValues.color.brand4Color900()
            }

        /**
         * As with Brand2, hover() and pressed() on Brand4 both resolve to brand4Color900.
         */
        override val color900Alternative: Color
            @Composable
            get() {
                return XDThemeValues.color.brand4Color900()
            }
    }

    /**
     * Fifth brand palette and the target of Gold, so any edit here also changes Gold. It has its
     * own alternatives, so Gold.hover() traces through color900Alternative to
     * brand5Color900Alternative, while Gold.pressed() traces to brand5Color900.
     */
    data object Brand5 : XDColorPalette() {
        override val color100: Color
            @Composable
            get() {
                return XDThemeValues.color.brand5Color100()
            }

        override val color200: Color
            @Composable
            get() {
                return XDThemeValues.color.brand5Color200()
            }

        override val color300: Color
            @Composable
            get() {
                return XDThemeValues.color.brand5Color300()
            }

        override val color400: Color
            @Composable
            get() {
                return XDThemeValues.color.brand5Color400()
            }

        override val color500: Color
            @Composable
            get() {
                return XDThemeValues.color.brand5Color500()
            }

        override val color600: Color
            @Composable
            get() {
                return XDThemeValues.color.brand5Color500()
            }

        override val color700: Color
            @Composable
            get() {
                return XDThemeValues.color.brand5Color500()
            }

        override val color800: Color
            @Composable
            get() {
                return XDThemeValues.color.brand5Color800()
            }

        override val color800Alternative: Color
            @Composable
            get() {
                return XDThemeValues.color.brand5Color800Alternative()
            }

        override val color900: Color
            @Composable
            get() {
                return XDThemeValues.color.brand5Color900()
            }

        override val color900Alternative: Color
            @Composable
            get() {
                return XDThemeValues.color.brand5Color900Alternative()
            }
    }

    /**
     * Sixth brand palette, with the Brand2 layout and no alternative shades of its own. base()
     * therefore gives brand6Color800, while hover() and pressed() both give brand6Color900.
     */
    data object Brand6 : XDColorPalette() {
        override val color100: Color
            @Composable
            get() {
                return XDThemeValues.color.brand6Color100()
            }

        override val color200: Color
            @Composable
            get() {
                return XDThemeValues.color.brand6Color200()
            }

        override val color300: Color
            @Composable
            get() {
                return XDThemeValues.color.brand6Color300()
            }

        override val color400: Color
            @Composable
            get() {
                return XDThemeValues.color.brand6Color400()
            }

        override val color500: Color
            @Composable
            get() {
                return XDThemeValues.color.brand6Color500()
            }

        override val color600: Color
            @Composable
            get() {
                return XDThemeValues.color.brand6Color500()
            }

        override val color700: Color
            @Composable
            get() {
                return XDThemeValues.color.brand6Color500()
            }

        override val color800: Color
            @Composable
            get() {
                return XDThemeValues.color.brand6Color800()
            }

        override val color800Alternative: Color
            @Composable
            get() {
                return XDThemeValues.color.brand6Color800()
            }

        override val color900: Color
            @Composable
            get() {
                return XDThemeValues.color.brand6Color900()
            }

        /**
         * Returning the plain 900 value here is what makes hover() equal pressed() for Brand6.
         */
        override val color900Alternative: Color
            @Composable
            get() {
                return XDThemeValues.color.brand6Color900()
            }
    }

    /**
     * Status palette laid out like Brand, with separate 800 and 900 alternatives and 600 and 700
     * equal to 500. Danger.base() is dangerColor800, hover() is dangerColor900Alternative and
     * pressed() is dangerColor900.
     */
    data object Danger : XDColorPalette() {
        override val color100: Color
            @Composable
            get() {
                return XDThemeValues.color.dangerColor100()
            }

        override val color200: Color
            @Composable
            get() {
                return XDThemeValues.color.dangerColor200()
            }

        override val color300: Color
            @Composable
            get() {
                return XDThemeValues.color.dangerColor300()
            }

        override val color400: Color
            @Composable
            get() {
                return XDThemeValues.color.dangerColor400()
            }

        override val color500: Color
            @Composable
            get() {
                return XDThemeValues.color.dangerColor500()
            }

        override val color600: Color
            @Composable
            get() {
                return XDThemeValues.color.dangerColor500()
            }

        override val color700: Color
            @Composable
            get() {
                return XDThemeValues.color.dangerColor500()
            }

        override val color800: Color
            @Composable
            get() {
                return XDThemeValues.color.dangerColor800()
            }

        override val color800Alternative: Color
            @Composable
            get() {
                return XDThemeValues.color.dangerColor800Alternative()
            }

        override val color900: Color
            @Composable
            get() {
                return XDThemeValues.color.dangerColor900()
            }

        override val color900Alternative: Color
            @Composable
            get() {
                return XDThemeValues.color.dangerColor900Alternative()
            }
    }

    /**
     * Info follows the Danger layout with the info prefix, so its hover and pressed colours come
     * from two different theme functions.
     */
    data object Info : XDColorPalette() {
        override val color100: Color
            @Composable
            get() {
                return XDThemeValues.color.infoColor100()
            }

        override val color200: Color
            @Composable
            get() {
                return XDThemeValues.color.infoColor200()
            }

        override val color300: Color
            @Composable
            get() {
                return XDThemeValues.color.infoColor300()
            }

        override val color400: Color
            @Composable
            get() {
                return XDThemeValues.color.infoColor400()
            }

        override val color500: Color
            @Composable
            get() {
                return XDThemeValues.color.infoColor500()
            }

        override val color600: Color
            @Composable
            get() {
                return XDThemeValues.color.infoColor500()
            }

        override val color700: Color
            @Composable
            get() {
                return XDThemeValues.color.infoColor500()
            }

        override val color800: Color
            @Composable
            get() {
                return XDThemeValues.color.infoColor800()
            }

        override val color800Alternative: Color
            @Composable
            get() {
                return XDThemeValues.color.infoColor800Alternative()
            }

        override val color900: Color
            @Composable
            get() {
                return XDThemeValues.color.infoColor900()
            }

        override val color900Alternative: Color
            @Composable
            get() {
                return XDThemeValues.color.infoColor900Alternative()
            }
    }

    /**
     * Same layout as Danger with the success prefix. For example, light(), lightHover() and
     * lightPressed() give successColor100, successColor200 and successColor300.
     */
    data object Success : XDColorPalette() {
        override val color100: Color
            @Composable
            get() {
                return XDThemeValues.color.successColor100()
            }

        override val color200: Color
            @Composable
            get() {
                return XDThemeValues.color.successColor200()
            }

        override val color300: Color
            @Composable
            get() {
                return XDThemeValues.color.successColor300()
            }

        override val color400: Color
            @Composable
            get() {
                return XDThemeValues.color.successColor400()
            }

        override val color500: Color
            @Composable
            get() {
                return XDThemeValues.color.successColor500()
            }

        override val color600: Color
            @Composable
            get() {
                return XDThemeValues.color.successColor500()
            }

        override val color700: Color
            @Composable
            get() {
                return XDThemeValues.color.successColor500()
            }

        override val color800: Color
            @Composable
            get() {
                return XDThemeValues.color.successColor800()
            }

        override val color800Alternative: Color
            @Composable
            get() {
                return XDThemeValues.color.successColor800Alternative()
            }

        override val color900: Color
            @Composable
            get() {
                return XDThemeValues.color.successColor900()
            }

        override val color900Alternative: Color
            @Composable
            get() {
                return XDThemeValues.color.successColor900Alternative()
            }
    }

    /**
     * Same layout as Danger with the warning prefix. glass() on Warning is warningColor100 with
     * its alpha set to 0.8.
     */
    data object Warning : XDColorPalette() {
        override val color100: Color
            @Composable
            get() {
                return XDThemeValues.color.warningColor100()
            }

        override val color200: Color
            @Composable
            get() {
                return XDThemeValues.color.warningColor200()
            }

        override val color300: Color
            @Composable
            get() {
                return XDThemeValues.color.warningColor300()
            }

        override val color400: Color
            @Composable
            get() {
                return XDThemeValues.color.warningColor400()
            }

        override val color500: Color
            @Composable
            get() {
                return XDThemeValues.color.warningColor500()
            }

        override val color600: Color
            @Composable
            get() {
                return XDThemeValues.color.warningColor500()
            }

        override val color700: Color
            @Composable
            get() {
                return XDThemeValues.color.warningColor500()
            }

        override val color800: Color
            @Composable
            get() {
                return XDThemeValues.color.warningColor800()
            }

        override val color800Alternative: Color
            @Composable
            get() {
                return XDThemeValues.color.warningColor800Alternative()
            }

        override val color900: Color
            @Composable
            get() {
                return XDThemeValues.color.warningColor900()
            }

        override val color900Alternative: Color
            @Composable
            get() {
                return XDThemeValues.color.warningColor900Alternative()
            }
    }

    /**
     * Grey scale and the target of Dark. It is the only palette here that reads separate theme
     * values for 600 and 700. Its 800 alternative is its own, but color900Alternative reuses
     * neutralColor900, so hover() and pressed() coincide for Neutral and for Dark.
     */
    data object Neutral : XDColorPalette() {
        override val color100: Color
            @Composable
            get() {
                return XDThemeValues.color.neutralColor100()
            }

        override val color200: Color
            @Composable
            get() {
                return XDThemeValues.color.neutralColor200()
            }

        override val color300: Color
            @Composable
            get() {
                return XDThemeValues.color.neutralColor300()
            }

        override val color400: Color
            @Composable
            get() {
                return XDThemeValues.color.neutralColor400()
            }

        override val color500: Color
            @Composable
            get() {
                return XDThemeValues.color.neutralColor500()
            }

        /**
         * Here the 500, 600 and 700 steps call three different theme functions, unlike the other
         * multi-shade palettes.
         */
        override val color600: Color
            @Composable
            get() {
                return XDThemeValues.color.neutralColor600()
            }

        override val color700: Color
            @Composable
            get() {
                return XDThemeValues.color.neutralColor700()
            }

        override val color800: Color
            @Composable
            get() {
                return XDThemeValues.color.neutralColor800()
            }

        override val color800Alternative: Color
            @Composable
            get() {
                return XDThemeValues.color.neutralColor800Alternative()
            }

        override val color900: Color
            @Composable
            get() {
                return XDThemeValues.color.neutralColor900()
            }

        /**
         * Returning neutralColor900 here gives hover() and pressed() the same colour on Neutral.
         */
        override val color900Alternative: Color
            @Composable
            get() {
                return XDThemeValues.color.neutralColor900()
            }
    }

    /**
     * Flat palette in which all eleven shades call whiteColor(). Every state helper therefore
     * returns the same colour, and glass() gives that white at alpha 0.8. Light forwards to this
     * palette.
     */
    data object White : XDColorPalette() {
        override val color100: Color
            @Composable
            get() {
                return XDThemeValues.color.whiteColor()
            }

        override val color200: Color
            @Composable
            get() {
                return XDThemeValues.color.whiteColor()
            }

        override val color300: Color
            @Composable
            get() {
                return XDThemeValues.color.whiteColor()
            }

        override val color400: Color
            @Composable
            get() {
                return XDThemeValues.color.whiteColor()
            }

        override val color500: Color
            @Composable
            get() {
                return XDThemeValues.color.whiteColor()
            }

        override val color600: Color
            @Composable
            get() {
                return XDThemeValues.color.whiteColor()
            }

        override val color700: Color
            @Composable
            get() {
                return XDThemeValues.color.whiteColor()
            }

        override val color800: Color
            @Composable
            get() {
                return XDThemeValues.color.whiteColor()
            }

        override val color800Alternative: Color
            @Composable
            get() {
                return XDThemeValues.color.whiteColor()
            }

        override val color900: Color
            @Composable
            get() {
                return XDThemeValues.color.whiteColor()
            }

        override val color900Alternative: Color
            @Composable
            get() {
                return XDThemeValues.color.whiteColor()
            }
    }

    /**
     * Same flat layout as White, built on blackColor(), so base(), hover(), pressed() and the
     * light helpers all give one colour.
     */
    data object Black : XDColorPalette() {
        override val color100: Color
            @Composable
            get() {
                return XDThemeValues.color.blackColor()
            }

        override val color200: Color
            @Composable
            get() {
                return XDThemeValues.color.blackColor()
            }

        override val color300: Color
            @Composable
            get() {
                return XDThemeValues.color.blackColor()
            }

        override val color400: Color
            @Composable
            get() {
                return XDThemeValues.color.blackColor()
            }

        override val color500: Color
            @Composable
            get() {
                return XDThemeValues.color.blackColor()
            }

        override val color600: Color
            @Composable
            get() {
                return XDThemeValues.color.blackColor()
            }

        override val color700: Color
            @Composable
            get() {
                return XDThemeValues.color.blackColor()
            }

        override val color800: Color
            @Composable
            get() {
                return XDThemeValues.color.blackColor()
            }

        override val color800Alternative: Color
            @Composable
            get() {
                return XDThemeValues.color.blackColor()
            }

        override val color900: Color
            @Composable
            get() {
                return XDThemeValues.color.blackColor()
            }

        override val color900Alternative: Color
            @Composable
            get() {
                return XDThemeValues.color.blackColor()
            }
    }

    /**
     * The icon buttons' gold, highlight, light and dark palettes: each takes every shade from the
     * palette it names.
     */
    sealed class Alias(private val of: () -> XDColorPalette) : XDColorPalette() {
        /**
         * Each getter calls of() at read time, so the target palette is looked up on every access
         * rather than stored when the alias object is created. The alias therefore always mirrors
         * the target's current mapping, including its fallbacks. The helpers are not overridden,
         * so they run against these forwarded shades: Dark.base() goes color800, then
         * Neutral.color800, then neutralColor800.
         */
        override val color100: Color @Composable get() = of().color100
        override val color200: Color @Composable get() = of().color200
        override val color300: Color @Composable get() = of().color300
        override val color400: Color @Composable get() = of().color400
        override val color500: Color @Composable get() = of().color500
        override val color600: Color @Composable get() = of().color600
        override val color700: Color @Composable get() = of().color700
        override val color800: Color @Composable get() = of().color800
        override val color800Alternative: Color @Composable get() = of().color800Alternative
        override val color900: Color @Composable get() = of().color900
        override val color900Alternative: Color @Composable get() = of().color900Alternative
    }

    /**
     * Gold matches Brand5 colour for colour, yet Gold != Brand5 and its toString() is Gold,
     * because it is a separate data object. A when over palettes can therefore tell the two apart.
     */
    data object Gold : Alias({ Brand5 })
    /**
     * Highlight forwards to Brand2, which has no own alternatives, so Highlight.hover() and
     * Highlight.pressed() both end at brand2Color900.
     */
    data object Highlight : Alias({ Brand2 })
    /**
     * Light forwards to White, so every shade and helper on Light ends at whiteColor(), and
     * glass() gives that colour at alpha 0.8.
     */
    data object Light : Alias({ White })
    /**
     * Dark forwards to Neutral. base() is neutralColor800, hover() and pressed() are both
     * neutralColor900, and light() is neutralColor100.
     */
    data object Dark : Alias({ Neutral })

    // A button's colours by state, read from the shades.
    @Composable
    fun base(): Color = color800

    /**
     * Hover reads a separate alternative shade rather than a step between base and pressed. Hover
     * and pressed therefore differ only in palettes that define their own 900 alternative.
     */
    @Composable
    fun hover(): Color = color900Alternative

    /**
     * Pressed is the 900 step, one step above the 800 that base() uses.
     */
    @Composable
    fun pressed(): Color = color900

    /**
     * The light family reads the low end of the scale in order: light is 100, lightHover is 200
     * and lightPressed is 300. Each interaction moves one step up, as base to pressed does at the
     * high end.
     */
    @Composable
    fun light(): Color = color100

    @Composable
    fun lightHover(): Color = color200

    @Composable
    fun lightPressed(): Color = color300

    /**
     * copy(alpha = 0.8f) sets the alpha to 0.8 instead of scaling the existing alpha, and keeps
     * red, green and blue. A fully opaque color100 and one already at alpha 0.5 both come out at
     * 0.8.
     */
    @Composable
    fun glass(): Color = color100.copy(alpha = 0.8f)

    @get:Composable
    public abstract val color100: Color

    @get:Composable
    public abstract val color200: Color

    @get:Composable
    public abstract val color300: Color

    @get:Composable
    public abstract val color400: Color

    @get:Composable
    public abstract val color500: Color

    @get:Composable
    public abstract val color600: Color

    @get:Composable
    public abstract val color700: Color

    /**
     * The theme value behind this step is also what color800Alternative returns in Brand2, Brand4
     * and Brand6.
     */
    @get:Composable
    public abstract val color800: Color

    /**
     * No helper in this class reads this shade. Brand2, Brand4 and Brand6 return their plain 800
     * theme value here.
     */
    @get:Composable
    public abstract val color800Alternative: Color

    /**
     * Read by pressed(). In Brand2, Brand4, Brand6 and Neutral the same theme value also backs
     * color900Alternative.
     */
    @get:Composable
    public abstract val color900: Color

    /**
     * Read by hover(). Where a palette maps it to the plain 900 value, hover() and pressed() give
     * the same colour.
     */
    @get:Composable
    public abstract val color900Alternative: Color
}
