/*
 * Identity function on Int: returns its argument unchanged.
 */
package pl.velvirix.ui.feature.chat.v2

private object IntToIntegerMapper : (Int) -> Int {
    override fun invoke(it: Int): Int = it
}
