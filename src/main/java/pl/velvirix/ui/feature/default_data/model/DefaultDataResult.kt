/*
 * Parcelable result naming an entry by id, its data type, and whether it was removed.
 */
package pl.velvirix.ui.feature.default_data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.velvirix.lib_ui_common.default_data.DefaultDataType

@Parcelize
data class DefaultDataResult(
    val dataId: String,
    val defaultDataType: DefaultDataType,
    val removed: Boolean
) : Parcelable
