/*
 * Per-type Insetter settings: calls f with only the second of its six flags set to true.
 */
package pl.velvirix.ui

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

internal object InsetsTypeLambda : Function1<InsetterApplyTypeDsl, Unit> {

    override operator fun invoke(type: InsetterApplyTypeDsl) {
        type.f(false, true, false,
            false, false, false)
    }
}
