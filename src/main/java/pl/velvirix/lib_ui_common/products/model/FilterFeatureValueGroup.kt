/*
 * Groups FilterFeatureValue entries under one id and name; its productCount is a stored value, not
 * a sum of the values' counts.
 */
package pl.velvirix.lib_ui_common.products.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class FilterFeatureValueGroup(
    val id: String,
    val fullName: String,
    val productCount: Int,
    val values: List<FilterFeatureValue>
) : Parcelable
