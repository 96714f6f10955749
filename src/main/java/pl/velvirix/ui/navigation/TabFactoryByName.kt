/*
 * Delegates start-destination creation to the manager's createStartDestinationFor, passing the
 * stored name again on every invoke.
 */
package pl.velvirix.ui.navigation

private class TabFactoryByName(
    private val manager: NavigationTabManager,
    private val name: String,
) : () -> NavigationTabManager.StartDestinationData {

    override fun invoke() : NavigationTabManager.StartDestinationData {
        return manager.createStartDestinationFor(name)
    }
}
