package pl.velvirix.ui.navigation

import kotlinx.coroutines.flow.Flow

/**
 * Provides a Flow of TabBarVisibilityChange events.
 */
interface TabBarFlowProvider {
    /**
     * This may return null, so callers must handle having no flow.
     */
    fun getTabBarFlow(): Flow<TabBarVisibilityChange>?
}
