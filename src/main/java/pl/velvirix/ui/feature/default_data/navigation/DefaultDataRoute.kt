/*
 * Navigation route that kotlinx-serialization turns into arguments, so the destination receives
 * the default data type and the requesting fragment.
 */
package pl.velvirix.ui.feature.default_data.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.default_data.DefaultDataRequestingFragment
import pl.velvirix.lib_ui_common.default_data.DefaultDataType

@Serializable
data class DefaultDataRoute(
    val defaultDataType: DefaultDataType,
    val requestingFragment: DefaultDataRequestingFragment
)
