package pl.velvirix.ui.resources

/**
 * Every implementation must supply all of these Long values.
 */
interface XDColorTokens {
    /**
     * Uppercase letters each have a plain token and a 0 variant.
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
     * Lowercase a through l each have a plain token plus 0 and 1 variants.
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
    /**
     * From m to z there is no 1 variant, only the plain token and 0.
     */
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
    val tokenLowerZ0: Long
}
