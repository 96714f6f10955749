/*
 * Turns a set of packed colour numbers, supplied by an implementation, into the app's Compose
 * colours. The implementation provides only the Long tokens, and the default members wrap them in
 * three layers: numbered palette shades, named theme colours, and role names that each read one
 * shade or theme colour. Each token feeds exactly one shade or theme colour, in declaration order,
 * and no role name reads a token directly, so a different implementation changes every colour
 * through the tokens alone. No member here stores a Color; each read builds a new one from the
 * current token.
 */
package pl.velvirix.ui.resources

import androidx.compose.ui.graphics.Color

/**
 * Implementers must supply all 116 tokens. Compose's Color(Long) reads the low 32 bits as
 * 0xAARRGGBB, so 0xFF112233 is opaque with red 0x11, green 0x22 and blue 0x33, while 0x112233 has
 * no alpha byte and comes out fully transparent. Every member below is an open default, so an
 * implementation may override any shade or name, and the role names then follow the override.
 */
interface XDColorTokens {
    /**
     * The 52 uppercase tokens are read in order by the shades from brandColor100 to
     * dangerColor400: tokenA is brandColor100, tokenA0 is brandColor200, tokenB is brandColor300,
     * and so on.
     */
    val tokenA: Long
    val tokenA0: Long
    val tokenB: Long
    val tokenB0: Long
    val tokenC: Long
    val tokenC0: Long
    val tokenD: Long
    val tokenD0: Long
    val tokenE: Long
    val tokenE0: Long
    val tokenF: Long
    val tokenF0: Long
    val tokenG: Long
    val tokenG0: Long
    val tokenH: Long
    val tokenH0: Long
    val tokenI: Long
    val tokenI0: Long
    val tokenJ: Long
    val tokenJ0: Long
    val tokenK: Long
    val tokenK0: Long
    val tokenL: Long
    val tokenL0: Long
    val tokenM: Long
    val tokenM0: Long
    val tokenN: Long
    val tokenN0: Long
    val tokenO: Long
    val tokenO0: Long
    val tokenP: Long
    val tokenP0: Long
    val tokenQ: Long
    val tokenQ0: Long
    val tokenR: Long
    val tokenR0: Long
    val tokenS: Long
    val tokenS0: Long
    val tokenT: Long
    val tokenT0: Long
    val tokenU: Long
    val tokenU0: Long
    val tokenV: Long
    val tokenV0: Long
    val tokenW: Long
    val tokenW0: Long
    val tokenX: Long
    val tokenX0: Long
    val tokenY: Long
    val tokenY0: Long
    val tokenZ: Long
    val tokenZ0: Long

    /**
     * Lowercase letters A to L each have a third token ending in 1, while M to Z have only two.
     * These tokens continue the shades from dangerColor500 to blackColor, ending at tokenLowerP0,
     * and from tokenLowerQ onward they feed the theme colours from background to disabled.
     */
    val tokenLowerA: Long
    val tokenLowerA0: Long
    val tokenLowerA1: Long
    val tokenLowerB: Long
    val tokenLowerB0: Long
    val tokenLowerB1: Long
    val tokenLowerC: Long
    val tokenLowerC0: Long
    val tokenLowerC1: Long
    val tokenLowerD: Long
    val tokenLowerD0: Long
    val tokenLowerD1: Long
    val tokenLowerE: Long
    val tokenLowerE0: Long
    val tokenLowerE1: Long
    val tokenLowerF: Long
    val tokenLowerF0: Long
    val tokenLowerF1: Long
    val tokenLowerG: Long
    val tokenLowerG0: Long
    val tokenLowerG1: Long
    val tokenLowerH: Long
    val tokenLowerH0: Long
    val tokenLowerH1: Long
    val tokenLowerI: Long
    val tokenLowerI0: Long
    val tokenLowerI1: Long
    val tokenLowerJ: Long
    val tokenLowerJ0: Long
    val tokenLowerJ1: Long
    val tokenLowerK: Long
    val tokenLowerK0: Long
    val tokenLowerK1: Long
    val tokenLowerL: Long
    val tokenLowerL0: Long
    val tokenLowerL1: Long
    val tokenLowerM: Long
    val tokenLowerM0: Long
    val tokenLowerN: Long
    val tokenLowerN0: Long
    val tokenLowerO: Long
    val tokenLowerO0: Long
    val tokenLowerP: Long
    val tokenLowerP0: Long
    val tokenLowerQ: Long
    val tokenLowerQ0: Long
    val tokenLowerR: Long
    val tokenLowerR0: Long
    val tokenLowerS: Long
    val tokenLowerS0: Long
    val tokenLowerT: Long
    val tokenLowerT0: Long
    val tokenLowerU: Long
    val tokenLowerU0: Long
    val tokenLowerV: Long
    val tokenLowerV0: Long
    val tokenLowerW: Long
    val tokenLowerW0: Long
    val tokenLowerX: Long
    val tokenLowerX0: Long
    val tokenLowerY: Long
    val tokenLowerY0: Long
    val tokenLowerZ: Long
    /**
     * This is the last token; it feeds disabled.
     */
    val tokenLowerZ0: Long

    // Shades of the colour palettes, read by XDColorPalette.
    fun brandColor100(): Color = Color(tokenA)
    /**
     * Brand, brand3, brand5, danger, info, success and warning each have nine shades: 100 to 500,
     * then 800 and 900, each of these two followed by an Alternative read from the next token.
     */
    fun brandColor200(): Color = Color(tokenA0)
    fun brandColor300(): Color = Color(tokenB)
    fun brandColor400(): Color = Color(tokenB0)
    fun brandColor500(): Color = Color(tokenC)
    fun brandColor800(): Color = Color(tokenC0)
    /**
     * An Alternative has its own token and is not derived from the plain shade, so the two can
     * differ freely.
     */
    fun brandColor800Alternative(): Color = Color(tokenD)
    fun brandColor900(): Color = Color(tokenD0)
    fun brandColor900Alternative(): Color = Color(tokenE)
    /**
     * Brand2, brand4 and brand6 have seven shades and no Alternatives, so shade names are not the
     * same across palettes.
     */
    fun brand2Color100(): Color = Color(tokenE0)
    fun brand2Color200(): Color = Color(tokenF)
    fun brand2Color300(): Color = Color(tokenF0)
    fun brand2Color400(): Color = Color(tokenG)
    fun brand2Color500(): Color = Color(tokenG0)
    fun brand2Color800(): Color = Color(tokenH)
    fun brand2Color900(): Color = Color(tokenH0)
    /**
     * brand3Color500 backs unique, boxUnique and statusBrand3, and brand3Color100 backs
     * boxBackgroundLight.
     */
    fun brand3Color100(): Color = Color(tokenI)
    fun brand3Color200(): Color = Color(tokenI0)
    fun brand3Color300(): Color = Color(tokenJ)
    fun brand3Color400(): Color = Color(tokenJ0)
    fun brand3Color500(): Color = Color(tokenK)
    fun brand3Color800(): Color = Color(tokenK0)
    fun brand3Color800Alternative(): Color = Color(tokenL)
    fun brand3Color900(): Color = Color(tokenL0)
    fun brand3Color900Alternative(): Color = Color(tokenM)
    fun brand4Color100(): Color = Color(tokenM0)
    fun brand4Color200(): Color = Color(tokenN)
    fun brand4Color300(): Color = Color(tokenN0)
    fun brand4Color400(): Color = Color(tokenO)
    fun brand4Color500(): Color = Color(tokenO0)
    fun brand4Color800(): Color = Color(tokenP)
    fun brand4Color900(): Color = Color(tokenP0)
    /**
     * brand5Color500 backs legendary, boxLegendary, statusBrand5 and starFilled.
     */
    fun brand5Color100(): Color = Color(tokenQ)
    fun brand5Color200(): Color = Color(tokenQ0)
    fun brand5Color300(): Color = Color(tokenR)
    fun brand5Color400(): Color = Color(tokenR0)
    fun brand5Color500(): Color = Color(tokenS)
    fun brand5Color800(): Color = Color(tokenS0)
    fun brand5Color800Alternative(): Color = Color(tokenT)
    fun brand5Color900(): Color = Color(tokenT0)
    fun brand5Color900Alternative(): Color = Color(tokenU)
    fun brand6Color100(): Color = Color(tokenU0)
    fun brand6Color200(): Color = Color(tokenV)
    fun brand6Color300(): Color = Color(tokenV0)
    fun brand6Color400(): Color = Color(tokenW)
    fun brand6Color500(): Color = Color(tokenW0)
    fun brand6Color800(): Color = Color(tokenX)
    fun brand6Color900(): Color = Color(tokenX0)
    /**
     * Danger spans both token sets: its 100 to 400 read tokenY to tokenZ0, and its 500 onward read
     * the lowercase tokens starting at tokenLowerA.
     */
    fun dangerColor100(): Color = Color(tokenY)
    fun dangerColor200(): Color = Color(tokenY0)
    fun dangerColor300(): Color = Color(tokenZ)
    fun dangerColor400(): Color = Color(tokenZ0)
    fun dangerColor500(): Color = Color(tokenLowerA)
    fun dangerColor800(): Color = Color(tokenLowerA0)
    fun dangerColor800Alternative(): Color = Color(tokenLowerA1)
    fun dangerColor900(): Color = Color(tokenLowerB)
    fun dangerColor900Alternative(): Color = Color(tokenLowerB0)
    /**
     * With three tokens per lowercase letter, palettes no longer start on a new letter: info
     * begins at tokenLowerB1 and success at tokenLowerE1.
     */
    fun infoColor100(): Color = Color(tokenLowerB1)
    fun infoColor200(): Color = Color(tokenLowerC)
    fun infoColor300(): Color = Color(tokenLowerC0)
    fun infoColor400(): Color = Color(tokenLowerC1)
    fun infoColor500(): Color = Color(tokenLowerD)
    fun infoColor800(): Color = Color(tokenLowerD0)
    fun infoColor800Alternative(): Color = Color(tokenLowerD1)
    fun infoColor900(): Color = Color(tokenLowerE)
    fun infoColor900Alternative(): Color = Color(tokenLowerE0)
    fun successColor100(): Color = Color(tokenLowerE1)
    fun successColor200(): Color = Color(tokenLowerF)
    fun successColor300(): Color = Color(tokenLowerF0)
    fun successColor400(): Color = Color(tokenLowerF1)
    fun successColor500(): Color = Color(tokenLowerG)
    fun successColor800(): Color = Color(tokenLowerG0)
    fun successColor800Alternative(): Color = Color(tokenLowerG1)
    fun successColor900(): Color = Color(tokenLowerH)
    fun successColor900Alternative(): Color = Color(tokenLowerH0)
    fun warningColor100(): Color = Color(tokenLowerH1)
    fun warningColor200(): Color = Color(tokenLowerI)
    fun warningColor300(): Color = Color(tokenLowerI0)
    fun warningColor400(): Color = Color(tokenLowerI1)
    fun warningColor500(): Color = Color(tokenLowerJ)
    fun warningColor800(): Color = Color(tokenLowerJ0)
    fun warningColor800Alternative(): Color = Color(tokenLowerJ1)
    fun warningColor900(): Color = Color(tokenLowerK)
    fun warningColor900Alternative(): Color = Color(tokenLowerK0)
    /**
     * Neutral is the only palette with 600 and 700, giving it ten shades, with an Alternative only
     * for 800; neutralColor600 backs neutral and statusNeutral.
     */
    fun neutralColor100(): Color = Color(tokenLowerK1)
    fun neutralColor200(): Color = Color(tokenLowerL)
    fun neutralColor300(): Color = Color(tokenLowerL0)
    fun neutralColor400(): Color = Color(tokenLowerL1)
    fun neutralColor500(): Color = Color(tokenLowerM)
    fun neutralColor600(): Color = Color(tokenLowerM0)
    fun neutralColor700(): Color = Color(tokenLowerN)
    fun neutralColor800(): Color = Color(tokenLowerN0)
    fun neutralColor800Alternative(): Color = Color(tokenLowerO)
    fun neutralColor900(): Color = Color(tokenLowerO0)
    /**
     * whiteColor backs white, logoBackground, whiteElevated, whiteGlassContent, onFilled,
     * toggleThumb and onStatusBackground, while blackColor backs only statusBlack.
     */
    fun whiteColor(): Color = Color(tokenLowerP)
    fun blackColor(): Color = Color(tokenLowerP0)
    // Theme colours that are not palette shades.
    val background: Color get() = Color(tokenLowerQ)
    /**
     * These theme colours take one token each from tokenLowerQ to tokenLowerZ0 and are independent
     * of the palette shades.
     */
    val backgroundSecondary: Color get() = Color(tokenLowerQ0)
    val surface: Color get() = Color(tokenLowerR)
    val surfaceSecondary: Color get() = Color(tokenLowerR0)
    val textPrimary: Color get() = Color(tokenLowerS)
    val textSecondary: Color get() = Color(tokenLowerS0)
    val textTertiary: Color get() = Color(tokenLowerT)
    val border: Color get() = Color(tokenLowerT0)
    val divider: Color get() = Color(tokenLowerU)
    val overlay: Color get() = Color(tokenLowerU0)
    val skeleton: Color get() = Color(tokenLowerV)
    val ripple: Color get() = Color(tokenLowerV0)
    val glassBackground: Color get() = Color(tokenLowerW)
    /**
     * goldHover and goldPressed have their own tokens, so the hover and pressed states are not
     * computed from gold.
     */
    val gold: Color get() = Color(tokenLowerW0)
    val goldHover: Color get() = Color(tokenLowerX)
    val goldPressed: Color get() = Color(tokenLowerX0)
    val link: Color get() = Color(tokenLowerY)
    val inverseSurface: Color get() = Color(tokenLowerY0)
    val inverseText: Color get() = Color(tokenLowerZ)
    /**
     * disabled has its own token, while textDisabled below reads textTertiary, so the two can
     * differ.
     */
    val disabled: Color get() = Color(tokenLowerZ0)

    // Names the screens and components read; each is one of the colours above.
    val text: Color get() = textPrimary
    /**
     * text, the twelve names after it, and later glassContent, glassInvisibleContent, basicContent
     * and toolbarContent all read textPrimary, so tokenLowerS sets every one of them.
     */
    val textColor: Color get() = textPrimary
    val primaryText: Color get() = textPrimary
    val bodyText: Color get() = textPrimary
    val titleText: Color get() = textPrimary
    val textDefault: Color get() = textPrimary
    val mainText: Color get() = textPrimary
    val contentPrimary: Color get() = textPrimary
    val onSurface: Color get() = textPrimary
    val icon: Color get() = textPrimary
    val iconPrimary: Color get() = textPrimary
    val iconDefault: Color get() = textPrimary
    val chatBubbleText: Color get() = textPrimary
    val secondaryText: Color get() = textSecondary
    val contentSecondary: Color get() = textSecondary
    val iconSecondary: Color get() = textSecondary
    val subtitle: Color get() = textSecondary
    val labelText: Color get() = textSecondary
    val contentTertiary: Color get() = textTertiary
    val textDisabled: Color get() = textTertiary
    /**
     * backgroundPrimary and screenBackground read background, while surfaceVariant and
     * iconBackground read backgroundSecondary rather than surfaceSecondary.
     */
    val backgroundPrimary: Color get() = background
    val screenBackground: Color get() = background
    val surfaceVariant: Color get() = backgroundSecondary
    val iconBackground: Color get() = backgroundSecondary
    val cardBackground: Color get() = surface
    val itemBackground: Color get() = surface
    val borderPrimary: Color get() = border
    val outline: Color get() = border
    val placeholder: Color get() = skeleton
    val white: Color get() = whiteColor()
    val logoBackground: Color get() = whiteColor()
    /**
     * Seven names read brandColor500: primary, primaryColor, brand, progressIndicator, selected,
     * trackChecked and statusBrand.
     */
    val primary: Color get() = brandColor500()
    val primaryColor: Color get() = brandColor500()
    val brand: Color get() = brandColor500()
    val progressIndicator: Color get() = brandColor500()
    /**
     * accent, secondary, textAccent, textHighlight and badgeBackground all read brand2Color500.
     */
    val accent: Color get() = brand2Color500()
    val secondary: Color get() = brand2Color500()
    val textAccent: Color get() = brand2Color500()
    val textHighlight: Color get() = brand2Color500()
    val textAction: Color get() = link
    /**
     * neutral reads the 600 shade rather than 500, and statusNeutral matches it.
     */
    val neutral: Color get() = neutralColor600()
    val contentDark: Color get() = neutralColor900()
    val backgroundDark: Color get() = neutralColor900()
    val success: Color get() = successColor500()
    /**
     * error, danger, timerValue, weak and statusDanger all read dangerColor500.
     */
    val error: Color get() = dangerColor500()
    val danger: Color get() = dangerColor500()
    val timerValue: Color get() = dangerColor500()
    val infoIcon: Color get() = infoColor500()
    val unique: Color get() = brand3Color500()
    val boxUnique: Color get() = brand3Color500()
    val legendary: Color get() = brand5Color500()
    val boxLegendary: Color get() = brand5Color500()
    /**
     * The box backgrounds come from different palettes: the light one from brand3Color100 and the
     * dark one from brandColor900.
     */
    val boxBackgroundLight: Color get() = brand3Color100()
    val boxBackgroundDark: Color get() = brandColor900()
    /**
     * Each pressed and hover pair reads two neighbouring high shades: warning 900 and its
     * Alternative, and brand2 900 and 800.
     */
    val warningPressed: Color get() = warningColor900()
    val warningHover: Color get() = warningColor900Alternative()
    val highlightPressed: Color get() = brand2Color900()
    val highlightHover: Color get() = brand2Color800()
    val neutralHover: Color get() = neutralColor800Alternative()
    /**
     * whitePressed reads one step above whiteHover, neutral 200 against 100, and surfaceActive
     * shares neutralColor200.
     */
    val whitePressed: Color get() = neutralColor200()
    val whiteHover: Color get() = neutralColor100()
    val whiteElevated: Color get() = whiteColor()
    val whiteGlassContent: Color get() = whiteColor()
    val glassContent: Color get() = textPrimary
    val glassInvisibleContent: Color get() = textPrimary
    /**
     * dangerContent and dangerStrong both read dangerColor800, while dangerBackground reads the
     * 100 shade.
     */
    val dangerContent: Color get() = dangerColor800()
    val basicBackground: Color get() = neutralColor100()
    val basicContent: Color get() = textPrimary
    /**
     * Info, warning and success each use their 100 shade for the background and their 900 shade
     * for the content, while basic pairs neutralColor100 with textPrimary.
     */
    val infoBackground: Color get() = infoColor100()
    val infoContent: Color get() = infoColor900()
    val warningBackground: Color get() = warningColor100()
    val warningContent: Color get() = warningColor900()
    val successBackground: Color get() = successColor100()
    val successContent: Color get() = successColor900()
    val dangerBackground: Color get() = dangerColor100()
    /**
     * Warning uses 500 for the base, 800 for strong and 400 for the border, and onWarning reads
     * 900.
     */
    val warning: Color get() = warningColor500()
    val warningStrong: Color get() = warningColor800()
    val warningBorder: Color get() = warningColor400()
    val dangerStrong: Color get() = dangerColor800()
    val neutralStrong: Color get() = neutralColor800()
    val neutralBorder: Color get() = neutralColor400()
    val onFilled: Color get() = whiteColor()
    val onWarning: Color get() = warningColor900()
    val selected: Color get() = brandColor500()
    val unselected: Color get() = neutralColor400()
    /**
     * The strong tracks step up one band: checked goes from 500 to 800, and unchecked from 300 to
     * 500.
     */
    val trackChecked: Color get() = brandColor500()
    val trackUnchecked: Color get() = neutralColor300()
    val trackCheckedStrong: Color get() = brandColor800()
    val trackUncheckedStrong: Color get() = neutralColor500()
    val toggleThumb: Color get() = whiteColor()
    val toolbarContent: Color get() = textPrimary
    val toolbarBackground: Color get() = surface
    val rippleDark: Color get() = ripple
    /**
     * weak, good and great form a three-step scale that reads danger 500, warning 500 and success
     * 500, in that order.
     */
    val weak: Color get() = dangerColor500()
    val good: Color get() = warningColor500()
    val great: Color get() = successColor500()
    val statusNeutral: Color get() = neutralColor600()
    val statusBlack: Color get() = blackColor()
    val statusInfo: Color get() = infoColor500()
    val statusSuccess: Color get() = successColor500()
    val statusDanger: Color get() = dangerColor500()
    val statusWarning: Color get() = warningColor500()
    val statusBrand: Color get() = brandColor500()
    val statusBrand3: Color get() = brand3Color500()
    val statusBrand5: Color get() = brand5Color500()
    /**
     * statusOutline reads surface rather than border.
     */
    val statusOutline: Color get() = surface
    val surfaceActive: Color get() = neutralColor200()
    /**
     * starFilled shares brand5Color500 with legendary, and starEmpty shares neutralColor300 with
     * trackUnchecked and previewShapeColor.
     */
    val starFilled: Color get() = brand5Color500()
    val starEmpty: Color get() = neutralColor300()
    val decorationBackground: Color get() = brand2Color100()
    val statusBackground: Color get() = neutralColor900()
    val onStatusBackground: Color get() = whiteColor()
    /**
     * backgroundDisabled reads neutralColor100, as do whiteHover, basicBackground, lightShapeColor
     * and placeholderHighlight.
     */
    val backgroundDisabled: Color get() = neutralColor100()
    val backgroundEnabled: Color get() = surface
    /**
     * backgroundSelected reads brandColor100, while selected reads brandColor500; both come from
     * the brand palette.
     */
    val backgroundSelected: Color get() = brandColor100()
    /**
     * loading, unselected and neutralBorder all read neutralColor400.
     */
    val loading: Color get() = neutralColor400()
    /**
     * darkShapeColor reads neutralColor800, the same shade as neutralStrong.
     */
    val darkShapeColor: Color get() = neutralColor800()
    val lightShapeColor: Color get() = neutralColor100()
    val previewShapeColor: Color get() = neutralColor300()
    val badgeBackground: Color get() = brand2Color500()
    val placeholderHighlight: Color get() = neutralColor100()
}
