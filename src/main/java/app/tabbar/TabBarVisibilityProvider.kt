/*
 * Exposes tab bar visibility changes as a Flow through the navigator property.
 */
package app.tabbar

import kotlinx.coroutines.flow.Flow

interface TabBarVisibilityProvider {
    val navigator: Flow<TabBarVisibilityChange>
}
