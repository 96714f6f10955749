/*
 * Defines the parcelable routes the default-data drawer can open. EditData carries the data type,
 * the requesting fragment, an optional data id and whether to show the fill-missing-details
 * notice.
 */
package pl.velvirix.ui.feature.default_data.dialogs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.velvirix.lib_ui_common.BatchEventsMarker
import pl.velvirix.lib_ui_common.default_data.DefaultDataRequestingFragment
import pl.velvirix.lib_ui_common.default_data.DefaultDataType

sealed class DefaultDataRoute : BatchEventsMarker, Parcelable {
    @Parcelize
    data class EditData(
        val defaultDataType: DefaultDataType,
        val requestingFragment: DefaultDataRequestingFragment,
        val dataId: String?,
        val showFillMissingDetailsNotice: Boolean
    ) : DefaultDataRoute()
}
