/*
 * Looks up the OnBackPressedDispatcherOwner for the current composition, taking the first non-null
 * of the composition local, the current view's tree, then the context wrapper chain; a null result
 * makes BackHandler throw.
 */
package ui.compose

import android.content.ContextWrapper
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

internal object OwnerFinder {

    private val LOCAL_OWNER: ProvidableCompositionLocal<OnBackPressedDispatcherOwner?> =
        compositionLocalOf { null }

    @Composable
    internal fun findOnBackPressedOwner(): OnBackPressedDispatcherOwner? {
        return LOCAL_OWNER.current
            ?: LocalView.current.findViewTreeOnBackPressedDispatcherOwner()
            ?: LocalContext.current.let { context ->
                val contractTag = OnBackPressedDispatcherOwner::class

                // Walks each baseContext while it is a ContextWrapper and returns the first that
                // implements the owner interface; a starting context that isn't a ContextWrapper
                // gives null.
                generateSequence(context as? ContextWrapper) { it.baseContext as? ContextWrapper }
                    .filterIsInstance(contractTag.java)
                    .firstOrNull()
            }
    }
}
