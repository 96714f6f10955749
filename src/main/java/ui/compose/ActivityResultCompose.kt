package ui.compose

import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import java.util.UUID

/**
 * Registers an activity-result launcher and keeps its callback up to date
 * across recompositions.
 *
 * A new [onResult] is picked up without re-registering the launcher: the
 * registered callback forwards to the latest value of [resultReceiver].
 */
@Composable
fun <I, O> rememberLauncher(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit
): ResponseCombiner<I> {
    val resultReceiver by rememberUpdatedState(onResult)
    val currentContract = rememberUpdatedState(contract)
    // rememberSaveable keeps the key across recreation, so a result pending under it reaches the
    // re-registered launcher.
    val key = rememberSaveable { UUID.randomUUID().toString() }
    val activity = ResultRegistryOwnerFinder.findResultRegistryOwner() ?: throw IllegalStateException(
        "No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner"
    )
    val activityResultRegistry = activity.activityResultRegistry
    val holder = remember { LauncherHolder<I>() }
    val responseCombiner = remember { ResponseCombiner(holder, currentContract) }

    // Re-registers whenever registry, key or contract changes; onDispose unregisters the old
    // launcher first, so only one stays registered per key.
    DisposableEffect(activityResultRegistry, key, contract) {
        holder.setLauncher(activityResultRegistry.register(key, contract) { result ->
            resultReceiver(result)
        })

        onDispose { holder.unregister() }
    }

    return responseCombiner
}
