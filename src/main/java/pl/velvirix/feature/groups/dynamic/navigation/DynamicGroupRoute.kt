/*
 * Serializable navigation route whose only argument is the dynamic group view type.
 */
package pl.velvirix.feature.groups.dynamic.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.groups.dynamic.DynamicGroupViewType

@Serializable
data class DynamicGroupRoute(
    val dynamicGroupViewType: DynamicGroupViewType
)
