/*
 * Serializable route carrying DefaultDataRoute's two fields, plus a nullable data id and a flag
 * for showing the fill-missing-details notice.
 */
package pl.velvirix.ui.feature.default_data.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.default_data.DefaultDataRequestingFragment
import pl.velvirix.lib_ui_common.default_data.DefaultDataType

@Serializable
data class EditDataRoute(
    val defaultDataType: DefaultDataType,
    val requestingFragment: DefaultDataRequestingFragment,
    val dataId: String?,
    val showFillMissingDetailsNotice: Boolean
)
