/*
 * A private singleton function object taking no arguments and performing no work.
 */
package pl.velvirix.ui.feature.shopping_lists.list

private object NoOpAction8 : Function0<Unit> {
    override fun invoke() {}
}
