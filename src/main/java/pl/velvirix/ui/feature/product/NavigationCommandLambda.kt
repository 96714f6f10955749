/*
 * Forwards each navigation command it is given to the product view model's navigateTo, as a plain
 * function value.
 */
package pl.velvirix.ui.feature.product

import pl.velvirix.lib_navigation.NavigationCommand

internal class NavigationCommandLambda(private val model: ProductViewModel) :
	(NavigationCommand) -> Unit {
	override operator fun invoke(navigationCommand: NavigationCommand) = model.navigateTo(navigationCommand)
}
