/*
 * A private stateless singleton callback with no arguments and an empty body.
 */
package pl.velvirix.ui.feature.shopping_lists.list

private object NoOpAction16 : Function0<Unit> {
    override fun invoke() {}
}
