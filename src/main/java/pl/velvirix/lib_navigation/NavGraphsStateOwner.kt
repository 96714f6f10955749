package pl.velvirix.lib_navigation

import kotlinx.coroutines.flow.Flow

/**
 * Implemented by the activity that hosts the tab graphs. The flow turns true once the graphs of
 * the tabs are set, so navigation that needs them can wait for it.
 */
interface NavGraphsStateOwner {
    fun graphsAlreadySet(): Flow<Boolean>
}
