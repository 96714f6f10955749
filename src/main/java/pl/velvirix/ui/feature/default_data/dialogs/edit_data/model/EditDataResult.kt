/*
 * Parcelable result pairing a nullable data id with a DefaultDataType; @Parcelize generates the
 * Parcel code.
 */
package pl.velvirix.ui.feature.default_data.dialogs.edit_data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.velvirix.lib_ui_common.default_data.DefaultDataType

@Parcelize
data class EditDataResult(
    val dataId: String?,
    val defaultDataType: DefaultDataType,
): Parcelable
