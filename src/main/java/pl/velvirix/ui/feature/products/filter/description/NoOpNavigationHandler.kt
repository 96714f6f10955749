/*
 * A navigation callback that ignores every command, so the dialog preview can render without a
 * router.
 */
package pl.velvirix.ui.feature.products.filter.description

import pl.velvirix.lib_navigation.NavigationCommand

internal object NoOpNavigationHandler : (NavigationCommand) -> Unit {
    override fun invoke(it: NavigationCommand) {}
}
