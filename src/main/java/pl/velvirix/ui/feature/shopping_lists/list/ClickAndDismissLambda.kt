/*
 * Runs the click callback first, then calls b on releasableSource.b() only when that result is
 * non-null.
 */
package pl.velvirix.ui.feature.shopping_lists.list

import b1.u1_2

internal class ClickAndDismissLambda(
    private val onClick: () -> Unit,
    private val releasableSource: u1_2,
) : () -> Unit {
    override fun invoke() {
        onClick()
        releasableSource.b()?.b()
    }
}
