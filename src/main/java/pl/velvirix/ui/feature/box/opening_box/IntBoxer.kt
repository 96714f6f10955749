/*
 * Identity function on Int that can be called as box or used as an (Int) -> Int lambda.
 */
package pl.velvirix.ui.feature.box.opening_box

internal object IntBoxer : (Int) -> Int {
    fun box(value: Int): Int = value

    override fun invoke(value: Int): Int = box(value)
}
