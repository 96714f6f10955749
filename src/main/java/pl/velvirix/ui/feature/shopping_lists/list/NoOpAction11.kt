/*
 * A private stateless singleton implementing Function0 whose invoke returns Unit without acting.
 */
package pl.velvirix.ui.feature.shopping_lists.list

private object NoOpAction11 : Function0<Unit> {
    override fun invoke() {}
}
