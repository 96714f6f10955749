/*
 * Sealed set of routes for this drawer, with one case.
 */
package pl.velvirix.feature.profile.my_comments.drawer.no_comments_info

import pl.velvirix.lib_ui_common.BatchEventsMarker

sealed class NoCommentsInfoRoute : BatchEventsMarker {

    data object NoCommentsInfo : NoCommentsInfoRoute()
}
