/*
 * Holds a stored intro-seen flag and exposes it as a flow; marking the intro seen writes the
 * store, then notifies observers.
 */
package pl.velvirix.lib_repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import pl.velvirix.lib_common.preferences.FlagStore

class ChatRepository(
    val chatPreferencesDataStore: FlagStore
) {


    /**
     * Seeded once from the store at construction.
     */
    private val chatStateMutable = MutableStateFlow(chatPreferencesDataStore.isFlag)
    val chatState: Flow<Boolean> = chatStateMutable

    fun markChatIntroSeen() {
        chatPreferencesDataStore.isFlag = true
        chatStateMutable.value = true
    }
}
