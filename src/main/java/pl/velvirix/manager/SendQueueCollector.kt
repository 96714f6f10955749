/*
 * For each emitted list, sends only its first message and then suspends for one second, so the
 * next emission is not handled before the pause ends.
 */
package pl.velvirix.manager

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class SendQueueCollector(
    private val manager: ChatManager
) : FlowCollector<List<String>> {

    override suspend fun emit(value: List<String>) {

        // An empty list sends nothing and skips the pause.
        if (!value.isEmpty()) {

            val it = value[0]


            manager.sendMessage(it)
            delay(1000)

        }
    }
}
