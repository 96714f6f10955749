/*
 * An adapter that forwards each navigation command unchanged to the model's navigate, so it can be
 * passed as a plain function.
 */
package pl.velvirix.feature.product

import pl.velvirix.lib_navigation.NavigationCommand

private class ProductViewModelNavigationHandler(private val model: ProductViewModel) :
    (NavigationCommand) -> Unit {
    override fun invoke(navigationCommand: NavigationCommand) {
        model.navigate(navigationCommand)
    }
}
