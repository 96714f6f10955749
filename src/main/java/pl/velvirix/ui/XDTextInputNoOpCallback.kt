package pl.velvirix.ui

import c3.r0_2

/**
 * A shared callback that accepts an r0_2 and does nothing.
 */
internal object XDTextInputNoOpCallback : (r0_2) -> Unit {

    override fun invoke(it: r0_2) {
    }
}
