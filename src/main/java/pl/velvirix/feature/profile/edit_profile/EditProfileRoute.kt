/*
 * Sealed route hierarchy for the edit-profile drawer, holding a single destination.
 */
package pl.velvirix.feature.profile.edit_profile

import pl.velvirix.lib_ui_common.BatchEventsMarker

sealed class EditProfileRoute: BatchEventsMarker {

	data object EditProfile : EditProfileRoute()
}
