/*
 * Finds the ActivityResultRegistryOwner that rememberLauncher registers with, from a composition
 * local and then the context wrapper chain, skipping the view tree lookup; a null result makes
 * rememberLauncher throw.
 */
package ui.compose

import android.content.ContextWrapper
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext

internal object ResultRegistryOwnerFinder {

    private val LOCAL_OWNER: ProvidableCompositionLocal<ActivityResultRegistryOwner?> = compositionLocalOf { null }

    /**
     * Returns the provided [ActivityResultRegistryOwner], or else the first one
     * found along the context wrapper chain.
     */
    @Composable
    internal fun findResultRegistryOwner(): ActivityResultRegistryOwner? {
        return LOCAL_OWNER.current ?: LocalContext.current.let { context ->
            val contractTag = ActivityResultRegistryOwner::class

            // Stops at the first baseContext that isn't a ContextWrapper; a non-wrapper starting
            // context yields null.
            generateSequence(context as? ContextWrapper) { it.baseContext as? ContextWrapper }
                .filterIsInstance(contractTag.java)
                .firstOrNull()
        }
    }
}
