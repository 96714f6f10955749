/*
 * Applies each emitted theme option to the activity through applyTheme, one call for each value in
 * the collected flow.
 */
package pl.velvirix.ui

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_common.preferences.model.ThemeOption

class ThemeCollector(
    private val activity: MainActivity,
) : FlowCollector<ThemeOption> {
    override suspend fun emit(value: ThemeOption) = activity.applyTheme(value)
}
