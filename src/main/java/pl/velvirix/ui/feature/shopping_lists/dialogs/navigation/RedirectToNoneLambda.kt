/*
 * Zero-argument function that, on each invoke, builds a new NavigationCommand.ShowLoginDialog with
 * RedirectTo.None and hands it to the wrapped command callback.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.RedirectTo

internal class RedirectToNoneLambda(
    private val forward: Function1<NavigationCommand, Unit>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        this.redirectToNone()
    }

    internal fun redirectToNone() {
        // A new command object is created on every call rather than shared between calls.
        this.forward.invoke(NavigationCommand.ShowLoginDialog(RedirectTo.None))
    }

}
