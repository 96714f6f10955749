/*
 * A singleton placeholder action that returns immediately without side effects.
 */
package pl.velvirix.ui.feature.search

internal data object NoOpActionD : () -> Unit {
    override fun invoke() = Unit
}
