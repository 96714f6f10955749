/*
 * Holds a filter value's id, full name and product count; it is both Parcelable and
 * kotlinx-serializable.
 */
package pl.velvirix.lib_ui_common.products.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class FilterFeatureValue(
    val id: String,
    val fullName: String,
    val productCount: Int
) : Parcelable
