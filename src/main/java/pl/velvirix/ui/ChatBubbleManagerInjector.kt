/*
 * Resolves a ChatBubbleManager from the Koin scope of the given component each time it is invoked,
 * forwarding the stored qualifier and parameter supplier, so it can serve as a () ->
 * ChatBubbleManager factory.
 */
package pl.velvirix.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.velvirix.manager.ChatBubbleManager

@OptIn(KoinInternalApi::class)
class ChatBubbleManagerInjector(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val properties: (() -> ParametersHolder)?,
) : () -> ChatBubbleManager {
    override fun invoke(): ChatBubbleManager {
        // Nothing is cached here; whether a new instance comes back depends on the Koin
        // definition.
        return componentCallbacks.getKoinScope().get(ChatBubbleManager::class, qualifier, properties)
    }
}
