/*
 * Insetter configuration block that passes one true flag among its nine arguments and hands the
 * per-type settings to InsetsTypeLambda.
 */
package pl.velvirix.ui

import dev.chrisbanes.insetter.InsetterDsl

internal object InsetsLambda : Function1<InsetterDsl, Unit> {

    override operator fun invoke(insets: InsetterDsl) {
        insets.type(false, false, true, false, false, false,
            false, false, InsetsTypeLambda)
    }
}
