/*
 * Binds two Int arguments to setBubblePosition on the captured presenter. This lets the call be
 * passed as a plain (Int, Int) -> Unit callback.
 */
package pl.velvirix.ui.feature.product

import kotlin.jvm.internal.FunctionReferenceImpl

class BubblePositionRef(presenter: ProductScreenPresenter) : FunctionReferenceImpl(2, presenter, ProductScreenPresenter::class.java, "setBubblePosition", "setBubblePosition(II)V", 0), (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) {
        (this.receiver as ProductScreenPresenter).setBubblePosition(p1, p2)
    }
}
